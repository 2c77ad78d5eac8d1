/*
 * Covers two shared registries. ConfigRegistry registers named maps made by createDefaults,
 * rejects a map missing BendHandler, and looks entries up by name and type. It also binds elements
 * through the map's ElementConfigurator and exposes a read-only name set that reflects later
 * registrations. NodeRealizerRegistry stores named configurations and applies them. Because both
 * are INSTANCE objects, each test unregisters the names it adds, and calls logs the hook
 * invocations in order.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class RegistryTest {
	private final List calls = new ArrayList();

	@Test
	void configRegistryRegistersReadsAndBinds() {
		final ConfigRegistry registry = ConfigRegistry.INSTANCE;
		final Set names = registry.getNames();
		final Map map = registry.createDefaults();
		final RenderStateImpl element = new RenderStateImpl() {
			public void refreshConfiguration() {
				calls.add("changed");
			}
		};
		// The configurator logs whether the element's configuration field was still null when it
		// ran.
		map.put(ElementConfigurator.class, (ElementConfigurator) e -> calls.add(e.configuration == null ? "unset" : "configure"));
		registry.register("edges", map);
		assertTrue(names.contains("edges"));
		assertSame(map.get(PathCalculator.class), registry.getEntry("edges", PathCalculator.class));
		registry.bind(element, "edges");
		registry.bind(element, "edges");
		// Two binds to the same name log configure once and changed once, and the configurator
		// never saw an unset configuration.
		assertEquals(List.of("configure", "changed"), calls);
		registry.unregister("edges");
		assertFalse(names.contains("edges"));
		// The name set cannot be changed through itself.
		assertThrows(UnsupportedOperationException.class, () -> names.add("x"));
	}

	@Test
	void nodeRealizerRegistryAppliesConfiguration() {
		final NodeRealizerRegistry registry = NodeRealizerRegistry.INSTANCE;
		final Map map = registry.createMap();
		final j6 label = r -> calls.add("apply");
		map.put(j6.class, label);
		registry.addConfiguration("nodes", map);
		assertSame(label, registry.getConfigurationByType("nodes", j6.class));
		assertTrue(registry.getConfigurationNames().contains("nodes"));
		final RenderStateImpl realizer = new RenderStateImpl() {
			public void refreshConfiguration() {
				calls.add("refresh");
			}

			public void repaint() {
				calls.add("repaint");
			}
		};
		registry.applyConfiguration(realizer, "nodes");
		// applyConfiguration calls the entry first, then refreshConfiguration, then repaint.
		assertEquals(List.of("apply", "refresh", "repaint"), calls);
		registry.removeConfiguration("nodes");
		assertFalse(registry.getConfigurationNames().contains("nodes"));
	}

	@Test
	void registriesRefuseBadInput() {
		final ConfigRegistry registry = ConfigRegistry.INSTANCE;
		final Map map = registry.createDefaults();
		registry.register("kept", map);
		final Map noBends = registry.createDefaults();
		noBends.remove(BendHandler.class);
		// The rejected map does not replace the one already under "kept".
		assertThrows(IllegalArgumentException.class, () -> registry.register("kept", noBends));
		assertSame(map.get(BendHandler.class), registry.getEntry("kept", BendHandler.class));
		assertNull(registry.getEntry("kept", DefaultPathCalculator.class));
		registry.unregister("kept");
		// Applying a name that was never added throws IllegalArgumentException.
		assertThrows(IllegalArgumentException.class,
			() -> NodeRealizerRegistry.INSTANCE.applyConfiguration(new RenderStateImpl(), "no such name"));
	}
}
