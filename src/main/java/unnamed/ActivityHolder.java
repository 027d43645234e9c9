package unnamed;

/**
 * What a translator reports back to: recognised text arrives in onResult, which does nothing
 * unless a holder overrides it.
 */
public abstract class ActivityHolder implements ResultCallback<String> {
    @Override
    public void onResult(String text) {
    }
}
