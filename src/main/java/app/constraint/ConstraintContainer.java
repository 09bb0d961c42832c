/*
 * Keeps an ordered list of child widgets and passes container-wide work down to them. reset
 * empties the list, resetSolverVariables resets each child against the same Cache, and
 * updateHierarchy walks nested containers depth first.
 */
package app.constraint;

import java.util.ArrayList;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class ConstraintContainer extends ConstraintWidget {

    /**
     * Public and reassignable, which is why updateHierarchy checks it for null; reset clears it in
     * place instead of replacing it.
     */
    public ArrayList<ConstraintWidget>  children = new ArrayList<>();

    @Override
    public void reset() {
        children.clear();
        super.reset();

    }

    @Override
    public final void resetSolverVariables(Cache scene) {
        // This widget's solver variables are reset first, then each child's, in list order.
        super.resetSolverVariables(scene);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            children.get(i).resetSolverVariables(scene);
        }
    }

    // Recurses into nested containers
    public void updateHierarchy() {
        ArrayList<ConstraintWidget> children = this.children;
        if (children == null) {
            return;
        }
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget child = this.children.get(i);
            // Only children that are themselves containers are recursed into; plain widgets are
            // skipped.
            if (child instanceof ConstraintContainer) {
                ((ConstraintContainer) child).updateHierarchy();
            }
        }
    }

}
