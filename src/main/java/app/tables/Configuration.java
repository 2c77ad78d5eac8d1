/*
 * A named set of components, one field per component type. ConfigRegistry fills the first group
 * and NodeRealizerRegistry the second; fields left out stay null.
 */
package app.tables;

class Configuration {
	final String name;

	// ConfigRegistry
	BendHandler bendHandler;
	PathCalculator pathCalculator;
	jx jxInstance;
	ik ikInstance;
	q qInstance;
	jw jwInstance;
	bI bIInstance;
	e3 e3Instance;
	gN gNInstance;
	aR aRInstance;
	cU cUInstance;
	gn gnInstance;
	gm gmInstance;
	ElementConfigurator configurator;
	kB kBInstance;
	g2 g2Instance;

	// NodeRealizerRegistry
	Painter painter;
	iJ iJImpl;
	ep epImpl;
	kE kEImpl;
	ContainsTest containsTest;
	IntersectionTest intersectionTest;
	fn fnImpl;
	ab abImpl;
	gc gcImpl;
	bg bgImpl;
	cm cmImpl;
	b.k.b.n nImpl;
	b_ b_Impl;
	j6 j6Impl;
	gf gfImpl;
	dV dVImpl;
	hs hsImpl;

	Configuration(final String name) {
		this.name = name;
	}
}
