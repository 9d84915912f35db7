// Stand-in for Fabric Loader's FabricLoader, written for KoFO.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.DataPack;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    // The game directory is the working directory.
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    // Creates the classes that every fabric.mod.json on the classpath lists under entrypoints.<key>.
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : DataPack.readAll("fabric.mod.json")) {
            JsonArray classes = mod.getAsJsonObject("entrypoints").getAsJsonArray(key);
            for (JsonElement name : classes == null ? new JsonArray() : classes) {
                try {
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }
}
