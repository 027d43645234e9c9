package unnamed;

/**
 * What the floating window tells its owner: a close request, and each expand or collapse of the
 * cards with the bubble's centre.
 */
public interface FloatWindowListener {

    void closeFloat();

    void onStateChanged(boolean isExpanded, int x, int y);
}
