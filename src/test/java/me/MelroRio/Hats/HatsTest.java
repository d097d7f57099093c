/*
 * Runs the Hats plug-in inside StandInServer and checks both the text it prints to a shared buffer
 * and the contents of Hats.menu. Each test gets a new server, whose constructor loads and enables
 * the plug-in. typed() replays console lines through run, while direct click calls return the
 * event so a test can check whether it was cancelled.
 */
package me.MelroRio.Hats;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Scanner;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

public class HatsTest {
	private static final String MENU = "§4§k..§2§lHats§4§k..";
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;
	private StandInServer.Human steve;

	@Before
	public void start() throws Exception {
		// Autoflush and UTF-8 here match the toString("UTF-8") reads, so the § colour codes come
		// back intact.
		server = new StandInServer(new PrintStream(out, true, "UTF-8"));
		steve = server.player("steve");
	}

	private String typed(String lines) throws Exception {
		out.reset();
		server.run(new Scanner(lines + "\nstop"));
		String printed = out.toString("UTF-8");
		// The appended stop ends run with onDisable. Everything from the last Desable line on is
		// dropped. If that line is missing, lastIndexOf gives -1 and substring throws.
		return printed.substring(0, printed.lastIndexOf("§8[§3Hats§8] §aDesable!\n"));
	}

	@Test
	public void enablingAnnouncesAndBuildsTheMenu() throws Exception {
		assertEquals("§8[§3Hats§8] §aEnable!\n", out.toString("UTF-8"));
		assertEquals(MENU, Hats.menu.getName());
		for (int slot : new int[] {11, 12, 13, 14, 15, 20, 21, 22, 23, 24})
			assertTrue(Hats.menu.getItem(slot).getItemMeta().getDisplayName().startsWith("§a"));
		assertEquals("§cRemove Hat", Hats.menu.getItem(40).getItemMeta().getDisplayName());
	}

	@Test
	public void hatsOpensTheMenuOnlyWithThePermission() throws Exception {
		assertTrue(typed("op steve\nsteve /hats").startsWith("steve opens " + MENU + "\n  11: GLASS §aGlass\n"));
		assertEquals("[alex] §cYou do not have permission!\n", typed("alex /hats"));
		assertEquals("", typed("/hats"));
	}

	@Test
	public void clickingAHatWearsACopyAndClosesTheMenu() throws Exception {
		steve.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		typed("op steve\nsteve /hats");
		// Slots 0 to 10 of the menu are empty, since the opens listing starts at 11, yet this
		// click must still be cancelled.
		assertTrue(steve.click(0).isCancelled());
		out.reset();
		assertTrue(steve.click(22).isCancelled());
		// The old helmet has no display name, so describe prints null for it.
		assertEquals("steve wears SPONGE §aSponge\nsteve closes " + MENU + "\nsteve gets DIAMOND_HELMET null\n", out.toString("UTF-8"));
		assertEquals(Material.SPONGE, Hats.menu.getItem(22).getType());
	}

	@Test
	public void removeHatLeavesTheHeadBare() throws Exception {
		typed("op steve\nsteve /hats\nsteve click 22");
		// The sponge click closed the menu. typed resets the buffer, so this opens listing is not
		// compared.
		steve.openInventory(Hats.menu);
		assertEquals("steve wears nothing\nsteve closes " + MENU + "\n", typed("steve click 40"));
		assertNull(steve.getHelmet());
	}

	@Test
	public void otherClicksAreNotHandled() throws Exception {
		Inventory chest = server.createInventory(null, 9, "Chest");
		// This is the same type and name as a menu hat, but it sits in another inventory.
		chest.setItem(0, Hats.menu.getItem(24));
		steve.openInventory(chest);
		assertFalse(steve.click(0).isCancelled());
		assertNull(steve.getHelmet());
	}
}
