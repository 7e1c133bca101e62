// Stand-in for the game server's API, not the real one: a plug-in's settings, kept in a YAML file.
package org.bukkit.util.config;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Configuration {
	private final File file;
	private final Map<String, Object> root = new LinkedHashMap<String, Object>();

	public Configuration(File file) throws IOException {
		this.file = file;
		if (file.exists()) try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
			Map<String, Object> read = new Yaml().load(in);
			if (read != null) root.putAll(read);
		}
	}

	public String getString(String path) {
		Object value = root.get(path);
		return value == null ? null : value.toString();
	}

	/** The value, or def, which is then kept under path. */
	public String getString(String path, String def) {
		if (getString(path) == null) root.put(path, def);
		return getString(path);
	}

	public void save() {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			new Yaml(options).dump(root, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
