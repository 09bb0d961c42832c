/*
 * Thread-safe container of d9.b_2 items that can itself be disposed once. The list p is created
 * lazily on the first add and guarded by this object's lock; the volatile flag q gives a lock-free
 * early exit once disposal has begun. After disposal, any newly offered item is disposed at once
 * instead of stored.
 */
package g9;

import K3.e0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import m9.j;

public final class d_2 implements d9.b_2, a_2 {
    public LinkedList p;
    public volatile boolean q;

    @Override
    public final boolean a(d9.b_2 disposable) {
        h9.b_2.a(disposable, "Disposable item is null");
        // Checked again inside the lock, because another thread may dispose the container between
        // this read and acquiring the lock.
        if (q) {
            return false;
        }
        synchronized (this) {
            if (q) {
                return false;
            }
            LinkedList linkedList = p;
            if (linkedList == null) {
                return false;
            }
            return linkedList.remove(disposable);
        }
    }

    @Override
    public final boolean c(d9.b_2 disposable) {
        // Disposes only items that were actually present; an item not held, or any item after
        // disposal, is left untouched and false is returned.
        if (a(disposable)) {
            disposable.e();
            return true;
        }
        return false;
    }

    @Override
    public final boolean b(d9.b_2 disposable) {
        if (!q) {
            synchronized (this) {
                if (!q) {
                    LinkedList linkedList = p;
                    if (linkedList == null) {
                        linkedList = new LinkedList();
                        p = linkedList;
                    }
                    linkedList.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed, so the offered item is disposed immediately
        // and reported as not added.
        disposable.e();
        return false;
    }

    @Override
    public final void e() {
        if (q) {
            return;
        }
        LinkedList disposables;
        List linkedList;
        synchronized (this) {
            if (q) {
                return;
            }
            // The list is detached under the lock but disposed outside it, so an item whose e()
            // calls back into this container sees q set and returns early instead of changing the
            // list being iterated.
            q = true;
            disposables = p;
            linkedList = null;
            p = null;
        }
        if (disposables != null) {
            Iterator it = disposables.iterator();
            while (it.hasNext()) {
                d9.b_2 disposable = (d9.b_2) it.next();
                // A failing item does not stop the loop: with three items where the second throws,
                // the third is still disposed and then that single error is rethrown through
                // n9.a_2.a; two or more errors are wrapped together in e9.a_2.
                try {
                    disposable.e();
                } catch (Throwable error) {
                    e0_2.b(error);
                    if (linkedList == null) {
                        linkedList = new ArrayList();
                    }
                    linkedList.add(error);
                }
            }
            if (linkedList != null) {
                if (linkedList.size() != 1) {
                    throw new e9.a_2(linkedList);
                }
                throw n9.a_2.a((Throwable) linkedList.get(0));
            }
        }
    }
}
