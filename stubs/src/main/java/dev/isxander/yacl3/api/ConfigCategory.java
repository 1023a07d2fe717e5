// Stand-in for YetAnotherConfigLib's ConfigCategory: a named group of options.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ConfigCategory {
    public final Component name;
    public final List<Option<?>> options;

    private ConfigCategory(Component name, List<Option<?>> options) {
        this.name = name;
        this.options = options;
    }

    public static Builder createBuilder() { return new Builder(); }

    public static class Builder {
        private Component name;
        private final List<Option<?>> options = new ArrayList<>();

        public Builder name(Component name) {
            this.name = name;
            return this;
        }

        public Builder option(Option<?> option) {
            options.add(option);
            return this;
        }

        /**
         * Builds with a null name, which YetAnotherConfigLib's builder refuses.
         */
        public ConfigCategory build() { return new ConfigCategory(name, List.copyOf(options)); }
    }
}
