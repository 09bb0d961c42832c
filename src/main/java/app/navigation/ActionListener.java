package app.navigation;

/** Where the settings screen's buttons report "finish" (restart the app) or "finishOnly" (close the screen). */
public interface ActionListener {
    void onAction(String action);
}
