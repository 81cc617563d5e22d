// Stand-in for Fabric Loader's Knot: boots Mixin with each mod's configs and runs the game through a child-first loader
// that weaves every class.
package standin.loader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.Collections;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Launcher extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
        "standin.loader.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.apache.maven.surefire."};
    private static Launcher loader;
    private final IMixinTransformer transformer;

    private Launcher(IMixinTransformer transformer) {
        super(Launcher.class.getClassLoader());
        this.transformer = transformer;
    }

    public static void main(String[] args) throws Exception {
        ClassLoader l = boot();
        Thread.currentThread().setContextClassLoader(l);
        l.loadClass("standin.Console").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    public static synchronized ClassLoader boot() throws IOException {
        if (loader == null) {
            MixinBootstrap.init();
            for (URL u : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader r = new InputStreamReader(u.openStream(), "UTF-8")) {
                    JsonArray mixins = new JsonParser().parse(r).getAsJsonObject().getAsJsonArray("mixins");
                    // Only plain string entries are read here, while Fabric Loader also accepts
                    // objects naming a config and an environment, on which getAsString throws.
                    if (mixins != null) for (JsonElement e : mixins) Mixins.addConfiguration(e.getAsString());
                }
            }
            Service.phase.accept(MixinEnvironment.Phase.DEFAULT);
            // The side is fixed to server here, while Fabric Loader sets it from the environment
            // it runs in.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
            loader = new Launcher(Service.factory.createTransformer());
        }
        return loader;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                boolean parentFirst = false;
                for (String p : PARENT_FIRST) parentFirst |= name.startsWith(p);
                if (parentFirst && !name.startsWith("org.spongepowered.asm.synthetic.")) return super.loadClass(name, resolve);
                byte[] bytes = null;
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (in != null) bytes = in.readAllBytes();
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                bytes = transformer.transformClassBytes(name, name, bytes);
                if (bytes == null) return super.loadClass(name, resolve);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }
}
