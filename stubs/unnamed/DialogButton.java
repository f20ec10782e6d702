// Stand-in for material-dialogs' DialogAction.
package unnamed;

public enum DialogButton {
    POSITIVE, NEUTRAL, NEGATIVE
}
