// Stand-in for the vimedia SDK's ad config (com.vimedia.core.kinetic.config.ADConfig), written from its callers
// (app.config.helper.ConfigHelper, app.remote.config.source.provider.ConfigProvider): the ad positions listed in the
// ad config the SDK fetched, each with its name, type and ad-unit value. The member names are the ones the callers
// use. The stand-in SDK has no config server: its ad config lists the positions it is given (setPositions, as the
// server would send them), none by default.
package com.vimedia.core.kinetic.config;

import java.util.Collections;
import java.util.List;

public class ADConfig {

    /** One ad position of the config. */
    public static class PositionConfig {

        private final String name;
        private final String type;
        private final String value;

        public PositionConfig(String name, String type, String value) {
            this.name = name;
            this.type = type;
            this.value = value;
        }

        /** The position's name. */
        public String oO00OO00() {
            return name;
        }

        /** The position's ad type. */
        public String getType() {
            return type;
        }

        /** The position's ad-unit value. */
        public String oO00o0OO() {
            return value;
        }
    }

    private static final ADConfig INSTANCE = new ADConfig();

    private volatile List<PositionConfig> positions = Collections.emptyList();

    private ADConfig() {
    }

    /** The SDK's current ad config. */
    public static ADConfig getInstance() {
        return INSTANCE;
    }

    /** The positions of the ad config; empty while no config has been fetched. */
    public List<PositionConfig> ooOoOoo() {
        return positions;
    }

    /** Takes the ad config's [positions], as the SDK's config server sends them. */
    public void setPositions(List<PositionConfig> positions) {
        this.positions = Collections.unmodifiableList(new java.util.ArrayList<>(positions));
    }

    /** The position named [name], or null. */
    public PositionConfig findPosition(String name) {
        for (PositionConfig position : positions) {
            if (position.name.equals(name)) {
                return position;
            }
        }
        return null;
    }
}
