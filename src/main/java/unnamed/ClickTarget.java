package unnamed;

/**
 * A screen that answers the EULA: its OK button (through ButtonClickListener) and the EULA dialog
 * call back here.
 */
public interface ClickTarget {

    void handleClick();

    void onEulaAccepted();

    void onEulaRejected();
}
