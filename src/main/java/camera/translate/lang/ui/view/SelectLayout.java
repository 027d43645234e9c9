/*
 * Shows a captured image with a clickable box over each detected text block and lets the user
 * toggle boxes to build a space-joined selection shown in an EditText. Callers must provide the
 * blocks with setPoints and the output view with setShowResult before setImgBg draws the boxes or
 * any box is tapped. drawBlockBoxes scales each block's bounding box from source-image coordinates
 * to the screen width and the container height, and tags each box with the key used to fetch its
 * block. onClick reads that tag to find the block and add or remove its text.
 */
package camera.translate.lang.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.vision.text.TextBlock;

import java.util.ArrayList;
import java.util.List;

import camera.translate.lang.R;
import unnamed.StringHelper;

/*自定义选择布局*/
public class SelectLayout extends FrameLayout implements View.OnClickListener {

    public Context context;
    public ImageView imageView;
    public SparseArray<TextBlock> textBlocks;       //检测文本块的整个集合
    public FrameLayout container;
    public EditText resultView;                     //选择文字的结果
    public List<String> selectedStrings = new ArrayList<>();       //用户选择字符串列表

    public SelectLayout(Context context) {
        this(context, null);
    }

    public SelectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        View view = FrameLayout.inflate(context, R.layout.layout_select_image, this);
        imageView = view.findViewById(R.id.id_select_imageview);
        container = view.findViewById(R.id.id_select_container);
    }

    /**
     * Joins the strings in the order they were selected through StringHelper.concat with a space;
     * an empty list gives an empty string.
     */
    public String getSelectedString() {
        String result = "";
        for (String str : selectedStrings) {
            result = StringHelper.concat(result, str, " ");
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        int index = (int) view.getTag();
        TextBlock block = textBlocks.get(index);
        // Membership is checked by the block's text, and remove drops the first equal string.
        if (selectedStrings.contains(block.getValue())) {
            view.setBackgroundColor(context.getResources().getColor(R.color.translucence));
            selectedStrings.remove(block.getValue());
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.select_color));
            selectedStrings.add(block.getValue());
        }
        resultView.setText(getSelectedString());
    }

    public void setImgBg(int width, int height, Bitmap bitmap) {
        // Any exception from setting the image or drawing the boxes is swallowed, so boxes added
        // before a failure stay on screen.
        try {
            imageView.setImageBitmap(bitmap);
            drawBlockBoxes(width, height);
        } catch (Exception e) {
        }
    }

    public void setPoints(SparseArray<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public void setShowResult(EditText resultView) {
        this.resultView = resultView;
    }

    //绘制选择框
    public final void drawBlockBoxes(int srcImageWidth, int srcImageHeight) {
        // Old boxes are cleared so that redrawing does not stack a second set on top.
        container.removeAllViews();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        // The horizontal scale uses the screen width and the vertical scale uses the container's
        // current height, so the container must already be laid out. For example, a 1080 px screen
        // over a 2160 px wide image gives 0.5, and a block at left 400 gets a leftMargin of 200.
        double w = (float) dm.widthPixels / (float) srcImageWidth;
        double h = (float) container.getHeight() / (float) srcImageHeight;

        for (int i = 0; i < textBlocks.size(); i++) {

            RectF boundingRect = new RectF(textBlocks.get(i).getBoundingBox());
            RectF rect = new RectF();
            rect.left = boundingRect.left;
            rect.top = boundingRect.top;
            rect.right = boundingRect.right;
            rect.bottom = boundingRect.bottom;

            double width = rect.width();
            double height = rect.height();
            // Inflating against this parent without attaching gives FrameLayout layout params,
            // which the cast below needs.
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_click_translate, this, false);
            // The loop index is the tag that onClick later passes to textBlocks.get.
            layout.setTag(i);
            LayoutParams params = (LayoutParams) layout.getLayoutParams();
            params.leftMargin = (int) (rect.left * w);
            params.topMargin = (int) (rect.top * h);
            params.width = (int) (width * w);
            params.height = (int) (height * h);
            layout.setLayoutParams(params);
            layout.setOnClickListener(this);
            container.addView(layout, params);
        }
    }
}
