// Stand-in for YetAnotherConfigLib's Option: a named value bound to a getter and setter, with the value pending on the screen.
package dev.isxander.yacl3.api;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class Option<T> {
    public final Component name;
    public final OptionDescription description;
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private T pending;

    private Option(Component name, OptionDescription description, Supplier<T> getter, Consumer<T> setter) {
        this.name = name;
        this.description = description;
        this.getter = getter;
        this.setter = setter;
        this.pending = getter.get();
    }

    public static <T> Builder<T> createBuilder() { return new Builder<>(); }

    public T pendingValue() { return pending; }
    public void requestSet(T value) { pending = value; }

    /** Saves the pending value through the binding when it differs from the bound one. */
    public void applyValue() {
        if (!pending.equals(getter.get())) setter.accept(pending);
    }

    public static class Builder<T> {
        private Component name;
        private OptionDescription description;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ?> controller;

        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            this.description = description;
            return this;
        }

        /**
         * Ignores defaultValue, so the option has no default to reset to, unlike
         * YetAnotherConfigLib, whose binding keeps it.
         */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ?> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            Option<T> option = new Option<>(name, description, getter, setter);
            controller.apply(option);
            return option;
        }
    }
}
