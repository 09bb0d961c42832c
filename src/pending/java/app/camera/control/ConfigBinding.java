/*
 * Pairs a config builder with the options config it was created for.
 */
package app.camera.control;

import F.S_2;

public final class ConfigBinding {
    public final CameraConfigImpl.ConfigBuilder builder;
    public final S_2 options;

    public ConfigBinding(CameraConfigImpl.ConfigBuilder builder, S_2 options) {
        this.builder = builder;
        this.options = options;
    }
}
