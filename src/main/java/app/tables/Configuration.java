/*
 * A named set of components, one field per component type. ConfigRegistry fills the first group
 * and NodeRealizerRegistry the second; fields left out stay null.
 */
package app.tables;

class Configuration {
	final String name;

	// ConfigRegistry
	jG bendHandler;
	hZ pathCalculator;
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
	a8 a8Instance;
	kB kBInstance;
	g2 g2Instance;

	// NodeRealizerRegistry
	fY fYImpl;
	iJ iJImpl;
	ep epImpl;
	kE kEImpl;
	iP iPImpl;
	kn knImpl;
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
