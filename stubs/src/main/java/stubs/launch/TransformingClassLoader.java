// Stand-in for the launcher's class loader: defines each class from the parent's bytes after
// Mixin's transformer has applied the mixins that target it.
package stubs.launch;

import java.io.IOException;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

class TransformingClassLoader extends ClassLoader {

    private static final String[] PARENT_FIRST = { "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.junit.",
            "junit.", "org.hamcrest.", "org.spongepowered.", "org.objectweb.asm.", "com.google.", "io.netty.",
            "stubs.launch." };

    private final IMixinTransformer transformer;

    TransformingClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super(parent);
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix))
                return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null)
                return loaded;
            byte[] bytes;
            try {
                bytes = MixinLauncher.classBytes(name);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
            if (bytes == null)
                throw new ClassNotFoundException(name);
            // Only Mixin's transformer runs here, while LaunchWrapper's class loader passes the
            // bytes through each registered transformer in turn.
            bytes = transformer.transformClassBytes(name, name, bytes);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }
}
