package app.camera.control;

import v.E_2;

/** Mutable holder for an {@link E_2}. */
public final class SessionHolder {
    /**
     * Reassignable and null until something sets it.
     */
    public E_2 value;
}
