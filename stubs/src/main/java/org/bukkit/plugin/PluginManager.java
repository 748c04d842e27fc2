// Stand-in of the Bukkit API, written from what this project calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	
	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		for(Method m : listener.getClass().getMethods())
		{
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1)
				handlers.add(new Object[]{listener, m});
		}
	}
	
	public void callEvent(Event event)
	{
		for(Object[] h : handlers)
		{
			Method m = (Method) h[1];
			if(m.getParameterTypes()[0].isInstance(event))
			{
				try
				{
					m.invoke(h[0], event);
				}
				catch(Exception e)
				{
					// Bukkit logs a handler's exception and goes on to the next handler; this stub
					// rethrows it and stops.
					throw new RuntimeException(e);
				}
			}
		}
	}
}
