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
 * directly, and writes the spec values too.
 */
public class VerityConfigScreen {
    /**
     * Each call builds a new screen. The parent screen is shown again when this one closes.
     */
    public static Screen create(Screen parent) {
        // Both options default to true, matching Config. The setters change the in-memory copies
        // and the spec values, and saving writes the file, so the next ModConfigEvent keeps them.
        return YetAnotherConfigLib.createBuilder()
                .title(Component.m_237113_("Verity Addon Config"))
                .save(Config.SPEC::save)
                .category(ConfigCategory.createBuilder()
                        .name(Component.m_237113_("General"))

                        .option(Option.<Boolean>createBuilder()
                                .name(Component.m_237113_("Permanent Death"))
                                .description(OptionDescription.of(Component.m_237113_("If active, the demon permanently kill you from the world. Otherwise, it will kill you normally.")))
                                .binding(true, () -> Config.enablePermanentBan, val -> { Config.enablePermanentBan = val; Config.ENABLE_PERMANENT_BAN.set(val); })
                                .controller(opt -> TickBoxControllerBuilder.create(opt))
                        .build())

                        .option(Option.<Boolean>createBuilder()
                                .name(Component.m_237113_("Window Glitch"))
                                .description(OptionDescription.of(Component.m_237113_("If true, the physical Minecraft window glitch will be active.")))
                                .binding(true, () -> Config.enableWindowGlitch, val -> { Config.enableWindowGlitch = val; Config.ENABLE_WINDOW_GLITCH.set(val); })
                                .controller(opt -> TickBoxControllerBuilder.create(opt))
                                .build())
                        .build())
                .build()
                .generateScreen(parent);
    }
}
