/*
 * Indexed iterator over an ArrayBackedMap whose elementAt returns a new Approver built from the
 * map and the index.
 */
package app.events.codec;

public final class ObjectListView extends IndexedIterator {
    public final ArrayBackedMap list;

    public ObjectListView(ArrayBackedMap list) {
        super(list);
        this.list = list;
    }

    @Override
    public final Object elementAt(int index) {
        return new Approver(this.list, index);
    }
}
