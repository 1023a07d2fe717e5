package org.main.verityaddon;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Config screen built with YetAnotherConfigLib that reads and writes the static fields in Config
 * directly.
 */
public class VerityConfigScreen {
    /**
     * Each call builds a new screen. The parent screen is shown again when this one closes.
     */
    public static Screen create(Screen parent) {
        // Both options default to true, matching Config. The setters change only the in-memory
        // copies, so the next ModConfigEvent replaces them with the spec values.
        return YetAnotherConfigLib.createBuilder()
                .title(Component.m_237113_("Verity Addon Config"))
                .category(ConfigCategory.createBuilder()
                        .name(Component.m_237113_("General"))

                        .option(Option.<Boolean>createBuilder()
                                .name(Component.m_237113_("Permanent Death"))
                                .description(OptionDescription.of(Component.m_237113_("If active, the demon permanently kill you from the world. Otherwise, it will kill you normally.")))
                                .binding(true, () -> Config.enablePermanentBan, val -> Config.enablePermanentBan = val)
                                .controller(opt -> TickBoxControllerBuilder.create(opt))
                        .build())

                        .option(Option.<Boolean>createBuilder()
                                .name(Component.m_237113_("Window Glitch"))
                                .description(OptionDescription.of(Component.m_237113_("If true, the physical Minecraft window glitch will be active.")))
                                .binding(true, () -> Config.enableWindowGlitch, val -> Config.enableWindowGlitch = val)
                                .controller(opt -> TickBoxControllerBuilder.create(opt))
                                .build())
                        .build())
                .build()
                .generateScreen(parent);
    }
}
