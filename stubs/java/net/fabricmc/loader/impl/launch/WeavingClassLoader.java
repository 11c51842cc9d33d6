// Stand-in for Fabric Loader's class loading (stubs/, not the real loader): as the JVM's system class
// loader it defines the game's, Fabric API's and the mods' classes itself, through the real Mixin
// transformer, so the mods' mixins are woven. Everything else comes from the parent.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class WeavingClassLoader extends ClassLoader {
    private static final String[] WOVEN = {"net.minecraft.", "com.mojang.", "net.fabricmc.fabric.", "dev.synonia."};
    private static IMixinTransformer transformer;

    static { registerAsParallelCapable(); }

    public WeavingClassLoader(ClassLoader parent) { super(parent); }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        boolean woven = false;
        for (String prefix : WOVEN) woven |= name.startsWith(prefix);
        if (!woven) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = classBytes(getParent(), name);
                if (bytes == null) throw new ClassNotFoundException(name);
                bytes = transformer().transformClassBytes(name, name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    static byte[] classBytes(ClassLoader from, String name) {
        try (InputStream in = from.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Boots Mixin once, with every mixin config the fabric.mod.json files name, client side. */
    private static synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            FabricLoader.getInstance().getMixinConfigs().forEach(Mixins::addConfiguration);
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            MixinServiceStandIn.phase.accept(MixinEnvironment.Phase.DEFAULT);
            transformer = ((MixinServiceStandIn) MixinService.getService()).factory().createTransformer();
        }
        return transformer;
    }
}
