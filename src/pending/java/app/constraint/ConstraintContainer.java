package app.constraint;

import java.util.ArrayList;

import app.solver.Scene;

public class ConstraintContainer extends Attachment2 {

    public ArrayList<Attachment2>  children = new ArrayList<>();

    @Override
    public void reset() {
        // Children are cleared before the base reset runs.
        children.clear();
        super.reset();

    }

    @Override
    public final void addRealmObjectToScene(Scene scene) {
        // This widget is added to the scene first, then each child in list order.
        super.addRealmObjectToScene(scene);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            children.get(i).addRealmObjectToScene(scene);
        }
    }

    // Recurses into nested containers
    public void updateHierarchy() {
        ArrayList<Attachment2> children = this.children;
        if (children == null) {
            return;
        }
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Attachment2 child = this.children.get(i);
            // Only nested containers are walked; other children are passed over.
            if (child instanceof ConstraintContainer) {
                ((ConstraintContainer) child).updateHierarchy();
            }
        }
    }

}
