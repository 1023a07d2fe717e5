// Stand-in for YetAnotherConfigLib's TickBoxControllerBuilder: shows a boolean option as a tick box.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class TickBoxControllerBuilder {
    private TickBoxControllerBuilder() {}

    public static TickBoxControllerBuilder create(Option<Boolean> option) { return new TickBoxControllerBuilder(); }
}
