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

    private YetAnotherConfigLib(Component title, List<ConfigCategory> categories) {
        this.title = title;
        this.categories = categories;
    }

    public static Builder createBuilder() { return new Builder(); }

    public Screen generateScreen(Screen parent) { return new YACLScreen(this, parent); }

    public static class Builder {
        private Component title;
        private final List<ConfigCategory> categories = new ArrayList<>();

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder category(ConfigCategory category) {
            categories.add(category);
            return this;
        }

        public YetAnotherConfigLib build() { return new YetAnotherConfigLib(title, List.copyOf(categories)); }
    }
}
