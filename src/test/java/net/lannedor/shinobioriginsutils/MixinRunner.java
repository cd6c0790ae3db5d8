package net.lannedor.shinobioriginsutils;

import org.junit.runners.BlockJUnit4ClassRunner;

import stubs.launch.MixinLauncher;

/**
 * Runs a test class loaded through the launcher's loader, so the mixins are applied.
 */
public class MixinRunner extends BlockJUnit4ClassRunner {

    public MixinRunner(Class<?> testClass) throws Exception {
        super(Class.forName(testClass.getName(), true, MixinLauncher.classLoader()));
    }
}
