/*
 * Builds the cloud plugin's Dagger component from CloudPluginModule, checks that two injected
 * factories receive one shared CloudManager, and checks that building without the module fails.
 */
package com.estimote.cloud_plugin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.estimote.cloud_plugin.internal.dagger.CloudPluginComponent;
import com.estimote.cloud_plugin.internal.dagger.CloudPluginModule;
import com.estimote.cloud_plugin.internal.dagger.DaggerCloudPluginComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloudPluginTest {

	@Test
	public void injectedFactoriesShareOneCloudManager() {
		CloudPluginComponent component = DaggerCloudPluginComponent.builder()
				.cloudPluginModule(new CloudPluginModule(RuntimeEnvironment.getApplication())).build();
		CloudManagerFactory first = new CloudManagerFactory();
		CloudManagerFactory second = new CloudManagerFactory();
		component.inject(first);
		component.inject(second);
		assertNotNull(first.cloudManager);
		// assertSame compares references, so two separate managers would fail here even if alike.
		assertSame(first.cloudManager, second.cloudManager);
	}

	@Test(expected = IllegalStateException.class)
	public void buildingWithoutTheModuleFails() {
		// Dagger's generated builder throws IllegalStateException from build when a module with a
		// constructor argument was never supplied.
		DaggerCloudPluginComponent.builder().build();
	}
}
