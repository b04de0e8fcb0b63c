// Stand-in for the mod loader's mod metadata, read from fabric.mod.json.
package net.fabricmc.loader.api;

public final class ModMetadata {
    private final Version version;

    ModMetadata(Version version) {
        this.version = version;
    }

    public Version getVersion() {
        return version;
    }
}
