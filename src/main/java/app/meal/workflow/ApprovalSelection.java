package app.meal.workflow;

/** A workflow of the meal request: its id (position) and name (label). */
public class ApprovalSelection {
    private int position;
    private String label;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
