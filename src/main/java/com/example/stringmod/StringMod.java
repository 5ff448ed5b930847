/*
 * Loader entrypoint whose only work is calling StringCommand.register.
 */
package com.example.stringmod;

import net.fabricmc.api.ModInitializer;

public final class StringMod implements ModInitializer {

    @Override
    public void onInitialize() {
        StringCommand.register();
    }
}
