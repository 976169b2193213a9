package tech.velreto.tpdirect;

public final class BuildConfig {
    public static final Boolean enabled = Boolean.TRUE;
}
