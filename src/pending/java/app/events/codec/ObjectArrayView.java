/*
 * Indexed iterator over an ArrayBackedMap whose elementAt returns the entry at that index of the
 * map's values array.
 */
package app.events.codec;

public final class ObjectArrayView extends IndexedIterator {
    public final ArrayBackedMap list;

    public ObjectArrayView(ArrayBackedMap list) {
        super(list);
        this.list = list;
    }

    @Override
    public final Object elementAt(int index) {
        Object[] array = this.list.values;
        array.getClass();
        return array[index];
    }
}
