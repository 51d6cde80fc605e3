// Stand-in for Minecraft's ResourceLocation: a namespace and a path, each of the characters Minecraft allows.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /** Null when the id holds a character that Minecraft does not allow; no namespace means "minecraft". */
    public static ResourceLocation tryParse(String id) {
        int colon = id.indexOf(':');
        String namespace = colon > 0 ? id.substring(0, colon) : "minecraft";
        String path = id.substring(colon + 1);
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) return null;
        return new ResourceLocation(namespace, path);
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
