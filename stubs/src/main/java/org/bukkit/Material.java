// Stand-in of the Bukkit API, written from what this project calls.
package org.bukkit;

public enum Material
{
	ARROW(262), REDSTONE(331), GUNPOWDER(289), GLOWSTONE_DUST(348), FISH(349), SUGAR(353), NETHER_STALK(372), POTION(373),
	SPIDER_EYE(375), FERMENTED_SPIDER_EYE(376), BLAZE_POWDER(377), MAGMA_CREAM(378), GHAST_TEAR(370), SPECKLED_MELON(382),
	GOLDEN_CARROT(396), RABBIT_FOOT(414);
	
	private final int id;
	
	Material(int id)
	{
		this.id = id;
	}
	
	public static Material getMaterial(int id)
	{
		for(Material m : values())
		{
			if(m.id == id)
				return m;
		}
		return null;
	}
}
