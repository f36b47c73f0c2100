package app.cache.debug;

public class LevelConstants {
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 3;
    public static final int LEVEL_HIGH = 6;
    public static final int LEVEL_MAX = 8;
}
