// Stand-in for YetAnotherConfigLib's screen: lists the options, saves their pending values and goes back to its parent.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class YACLScreen extends Screen {
    public final YetAnotherConfigLib config;
    private final Screen parent;

    public YACLScreen(YetAnotherConfigLib config, Screen parent) {
        super(config.title);
        this.config = config;
        this.parent = parent;
    }

    /** The save button. */
    public void save() {
        for (ConfigCategory category : config.categories) category.options.forEach(Option::applyValue);
        config.saveFunction.run();
    }

    public void onClose() { Minecraft.m_91087_().setScreen(parent); }
}
