/*
 * Holds one process-wide Spring context built from resourceProviderServiceContext.xml on the
 * classpath. loadServiceContext must run first; until then getContext throws, and each later load
 * replaces the shared context.
 */
package com.fendenor.services.resourceprovider;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ResourceProviderServiceSpringContext {
	
	private static ClassPathXmlApplicationContext appContext = null;

	public static void loadServiceContext(ClassLoader classLoader) throws Exception {

		// Passing false defers refresh so the class loader is set before bean definitions are
		// read.
		appContext = new ClassPathXmlApplicationContext(
				new String[] { "resourceProviderServiceContext.xml" }, false);
		
		appContext.setClassLoader(classLoader);
		
		appContext.refresh();

	}

	public static ClassPathXmlApplicationContext getContext() throws Exception {

		// Once the constructor has succeeded, the field is set even if refresh later fails.
		if(appContext != null){
			return appContext;
		}
		throw new Exception("T24 ResourceProviderService Component initialisation failed.");
	}



}
