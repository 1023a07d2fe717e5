// Stand-in for YetAnotherConfigLib: a config's title and categories, and the screen that edits them.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import dev.isxander.yacl3.gui.YACLScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class YetAnotherConfigLib {
    public final Component title;
    public final List<ConfigCategory> categories;
    /** Runs after the options are saved. */
    public final Runnable saveFunction;

    private YetAnotherConfigLib(Component title, List<ConfigCategory> categories, Runnable saveFunction) {
        this.title = title;
        this.categories = categories;
        this.saveFunction = saveFunction;
    }

    public static Builder createBuilder() { return new Builder(); }

    public Screen generateScreen(Screen parent) { return new YACLScreen(this, parent); }

    public static class Builder {
        private Component title;
        private final List<ConfigCategory> categories = new ArrayList<>();
        private Runnable saveFunction = () -> {};

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder category(ConfigCategory category) {
            categories.add(category);
            return this;
        }

        public Builder save(Runnable saveFunction) {
            this.saveFunction = saveFunction;
            return this;
        }

        /**
         * Builds with a null title or no categories, both of which YetAnotherConfigLib's builder
         * refuses.
         */
        public YetAnotherConfigLib build() { return new YetAnotherConfigLib(title, List.copyOf(categories), saveFunction); }
    }
}
