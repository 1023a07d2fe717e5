// Stand-in for the verity mod's demon (verity:demon), which no registry serves: it can grab a player for one tick, a throw.
package host;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Demon extends LivingEntity {
    public static final EntityType TYPE = EntityType.of("verity:demon", 200, 6);
    private Entity grabbed;

    public Demon(Level level) { super(TYPE, level); }

    public void grab(Entity target) { grabbed = target; }

    public boolean isGrabbing() { return grabbed != null; }

    public Entity getGrabbedEntity() { return grabbed; }

    @Override
    public void tick() {
        super.tick();
        grabbed = null;
    }
}
