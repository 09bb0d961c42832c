package app.camera.control;

import C.D_2;

import F.D0_2;
import F.S_2;
import F.s0_2;
import F.t0_2;
import F.x0_2;

/** Concrete {@link D0_2} wrapping a {@link S_2} config. */
public class CameraConfigImpl implements D0_2 {

    public final S_2 config;

    public CameraConfigImpl(S_2 config) {
        this.config = config;
    }

    @Override
    public final S_2 n() {
        return config;
    }

    /** Builds a {@link CameraConfigImpl} from a {@link t0_2}. */
    public static final class ConfigBuilder implements D_2<CameraConfigImpl> {
        public final t0_2 configBuilder = t0_2.Q();

        @Override
        public final s0_2 a() {
            // Always throws NullPointerException; build() is the way to get a config.
            throw null;
        }

        public final CameraConfigImpl build() {
            // Each call wraps a new config made from the builder's current content.
            return new CameraConfigImpl(x0_2.P(configBuilder));
        }

        /** Creates a builder and hands it, paired with the given config, to that config. */
        public static ConfigBuilder create(final S_2 config) {
            ConfigBuilder configBuilder = new ConfigBuilder();
            // The pair is handed to the config before the builder is returned, so whatever
            // config.a does is done before the caller gets the builder.
            config.a(new ConfigBinding(configBuilder, config));
            return configBuilder;
        }
    }
}
