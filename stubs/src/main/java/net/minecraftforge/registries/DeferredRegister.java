// Stand-in for Forge's DeferredRegister: entries that are made and registered once it is attached to the mod bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String namespace;
    private final List<RegistryObject<T>> entries = new ArrayList<>();

    private DeferredRegister(IForgeRegistry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
        RegistryObject<T> entry = new RegistryObject<>(new ResourceLocation(namespace, name), supplier);
        entries.add(entry);
        return entry;
    }

    /**
     * The bus is ignored: entries are made and registered at once, not later during Forge's
     * RegisterEvent.
     */
    public void register(IEventBus bus) {
        for (RegistryObject<T> entry : entries) {
            entry.value = entry.supplier.get();
            registry.register(entry.id, entry.value);
        }
    }
}
