package unnamed;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Parses the loaded rule file once, then starts each pending rule download, and every download
 * gets the same parsed rules.
 */
public final class RuleLoadCallback implements FileLoader.Callback {
    public final List tasks;

    public RuleLoadCallback(List list) {
        this.tasks = list;
    }

    @Override
    public void onFileLoaded(File file) {
        RuleSet ruleSet = null;
        // Skipped while RuleSet is flagged as crashing. ruleSet then stays null and no download
        // starts.
        if (!CrashShield.isObjectCrashing(RuleSet.class)) {
            try {
                Map<String, RuleEntry> entries = RuleSet.parseFile(file);
                // A failing constructor also leaves ruleSet null, so no downloads start.
                try {
                    ruleSet = new RuleSet(entries);
                } catch (Exception unused) {
                }
            } catch (Throwable th) {
                CrashShield.handleThrowable(th, RuleSet.class);
            }
        }
        if (ruleSet != null) {
            final RuleSet loadedRules = ruleSet;
            for (RuleRegistry.RuleDownload ruleDownload : (List<RuleRegistry.RuleDownload>) this.tasks) {
                // For example, name "a" and version 2 give "a_2_rule".
                String fileName = ruleDownload.name + "_" + ruleDownload.version + "_rule";
                RuleRegistry.RuleDownload.download(ruleDownload.ruleUrl, fileName, new FileLoader.Callback() {
                    @Override
                    public void onFileLoaded(File file) {
                        // These fields are set, and onReady runs, only after that download's file
                        // has loaded. onReady may be null.
                        ruleDownload.ruleSet = loadedRules;
                        ruleDownload.ruleFile = file;
                        Runnable onReady = ruleDownload.onReady;
                        if (onReady != null) {
                            onReady.run();
                        }
                    }
                });
            }
        }
    }
}
