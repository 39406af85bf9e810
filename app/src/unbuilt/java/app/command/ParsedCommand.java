/*
 * Turns a JSON object's semicolon-separated "name" string into typed commands. Each command's type
 * comes from the first matching scheme prefix, and its arguments come from a quoted,
 * comma-separated list in parentheses. applyTid then consumes a parsed command of the form ('tid',
 * key, value).
 */
package app.command;

import android.content.Context;
import android.text.TextUtils;

import app.compat.RouteCollector;

import java.util.ArrayList;

import org.json.JSONObject;

import app.solver.CommandTypes;
import app.solver.UrlSchemes;

import app.tid.TidTracker;

public final class ParsedCommand {
    public final int type;
    public String[] args;

    public ParsedCommand(int type) {
        this.type = type;
    }

    public static ArrayList<ParsedCommand> parseCommands(JSONObject commandObj) {
        ArrayList<ParsedCommand> commands = new ArrayList<>();
        if (commandObj == null) {
            return commands;
        }

        String[] commandStrings = null;
        // A missing or empty name gives an empty list, as does a null object.
        String commandStr = commandObj.optString("name", "");
        if (!TextUtils.isEmpty(commandStr)) {
            commandStrings = commandStr.split(";");
        }
        if (commandStrings == null) {
            return commands;
        }

        for (int i = 0; i < commandStrings.length; i++) {
            // 1 means that no known scheme prefix matched
            int cmdType = 1;
            String scheme = commandStrings[i];
            if (!TextUtils.isEmpty(scheme)) {
                // Order matters: the first code whose scheme prefixes the string wins, even if a
                // later scheme would also match.
                for (int code : CommandTypes.values(6)) {
                    if (scheme.startsWith(UrlSchemes.schemeForCode(code))) {
                        cmdType = code;
                        break;
                    }
                }
            }

            // Pieces matching no scheme are dropped; a matched piece without a parenthesized part
            // is still kept, with args null.
            if (cmdType != 1) {
                ParsedCommand cmd = new ParsedCommand(cmdType);
                ArrayList<String> argList = new ArrayList<>();

                String arg = commandStrings[i];
                // The first '(' and the last ')' are used, so nested parentheses stay inside the
                // argument text.
                final int openIndex = arg.indexOf('(');
                final int closeIndex = arg.lastIndexOf(')');

                String[] args = null;
                if (openIndex != -1 && closeIndex != -1 && closeIndex > openIndex) {
                    String argStr = arg.substring(openIndex + 1, closeIndex);
                    // Splits on quote, comma, quote with optional spaces around the comma, then
                    // strips every remaining quote, so "('tid', 'k','v')" gives tid, k, v; the
                    // limit -1 keeps trailing empty arguments.
                    String[] parts = argStr.split("' *, *'", -1);
                    for (String item : parts) {
                        item = item.trim().replaceAll("'", "").replaceAll("\"", "");
                        argList.add(item);
                    }
                    args = argList.toArray(new String[0]);
                }
                cmd.args = args;
                commands.add(cmd);
            }
        }

        return commands;
    }


    /**
     * Needs exactly three args with "tid" first; the record is skipped if either of the other two
     * is empty.
     */
    public static void applyTid(ParsedCommand cmd) {
        if (cmd.args == null || cmd.args.length != 3)
            return;
        if (TextUtils.equals("tid", cmd.args[0])) {
            TidTracker tracker = TidTracker.getInstance((Context) RouteCollector.getInstance().context);
            if (!TextUtils.isEmpty(cmd.args[1]) && !TextUtils.isEmpty(cmd.args[2]))
                tracker.record(cmd.args[1], cmd.args[2]);
        }
    }
}
