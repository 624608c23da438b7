// Stand-in of the game's start and of Forge's mod loading (see README.md). It finds each mod (a
// class folder or jar with META-INF/mods.toml) and in it the @Mod and @Mod.EventBusSubscriber
// classes, constructs the mod, fills the registries in the game's order, runs common setup, the
// renderer and the command registration, then makes a level with one operator in it. main reads
// the commands that player types, one a line, and prints what the player is told.
package net.minecraftforge.fml.loading;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class StandInGame {
    private static final byte[] MOD = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
    private static final byte[] SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;".getBytes(StandardCharsets.UTF_8);
    private static List<Object> mods;

    public final MinecraftServer server;
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public final ServerLevel level;
    public final ServerPlayer player;

    public static void main(String[] args) throws Exception {
        StandInGame game = start(new File(args.length > 0 ? args[0] : "run"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) {
                game.chat(line).forEach(System.out::println);
            }
        }
    }

    /** Loads the mods once a run, then starts a server in serverDirectory with its player. */
    public static synchronized StandInGame start(File serverDirectory) throws Exception {
        if (mods == null) {
            mods = loadMods();
        }
        return new StandInGame(serverDirectory);
    }

    public static List<Object> getMods() {
        return mods;
    }

    private StandInGame(File serverDirectory) throws IOException {
        Files.createDirectories(serverDirectory.toPath());
        server = new MinecraftServer(serverDirectory);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        Level clientLevel = new Level(null, Level.f_46428_);
        level = new ServerLevel(clientLevel, Level.f_46428_);
        server.addLevel(level);
        player = new ServerPlayer(server, level, new Vec3(0.5, 64.0, 0.5), 4);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.level = clientLevel;
        minecraft.player = player;
        minecraft.m_91152_(null);
        minecraft.f_91062_.drawn.clear();
    }

    /** A line the player types (the leading / may be left out); returns what the player is told. */
    public List<String> chat(String line) {
        List<String> told = new ArrayList<>();
        try {
            commands.execute(line.startsWith("/") ? line.substring(1) : line, player.createCommandSourceStack(message -> told.add(message.getString())));
        } catch (CommandSyntaxException e) {
            // Only syntax errors become a message here; any other exception from a command escapes
            // chat, whereas the game tells the player the command failed.
            told.add(e.getMessage());
        }
        return told;
    }

    private static List<Object> loadMods() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> modClasses = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            for (String name : classesIn(modsToml)) {
                Class<?> type = Class.forName(name, false, loader);
                if (type.isAnnotationPresent(Mod.class)) {
                    modClasses.add(type);
                }
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    subscribers.add(type);
                }
            }
        }
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        List<Object> loaded = new ArrayList<>();
        for (Class<?> modClass : modClasses) {
            loaded.add(modClass.getConstructor().newInstance());
        }
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber subscription = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (Arrays.asList(subscription.value()).contains(DistExecutor.CURRENT)) {
                (subscription.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.ORDER) {
            modBus.post(new RegisterEvent(registry));
        }
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        // Listeners run one after another on this thread, and the queued work runs right after
        // them; Forge dispatches common setup to mods in parallel and runs queued work on the main
        // thread later.
        modBus.post(setup);
        setup.runEnqueuedWork();
        // Posted whatever DistExecutor.CURRENT is, while Forge fires this renderer event only on
        // the client.
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        return loaded;
    }

    /** The classes of a mod file that name the @Mod or @Mod.EventBusSubscriber annotation. */
    private static List<String> classesIn(URL modsToml) throws Exception {
        Path root = "jar".equals(modsToml.getProtocol())
                ? FileSystems.newFileSystem(modsToml.toURI(), Map.of()).getPath("/")
                : Path.of(modsToml.toURI()).getParent().getParent();
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                byte[] bytes = Files.readAllBytes(file);
                // Annotations are found by searching class bytes for their descriptor, and
                // isAnnotationPresent in loadMods then filters, where Forge reads them from its
                // annotation scan.
                if (contains(bytes, MOD) || contains(bytes, SUBSCRIBER)) {
                    String relative = root.relativize(file).toString();
                    names.add(relative.substring(0, relative.length() - ".class".length()).replace(File.separatorChar, '.').replace('/', '.'));
                }
            }
        }
        return names;
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i <= bytes.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
