/*
 * Turns a prefix and a key into one string and writes it into one command slot of a Comunica. Also
 * reads, logs and bumps integer preferences, sets up an activity window and fetches resource
 * strings. Only one method in each group has a body, and every other method in the group passes
 * its arguments on unchanged, so editing that body changes every caller of the group. The class
 * holds no state: the Comunica, SharedPreferences, Editor and StringBuilder passed in carry it
 * all. The ad-counter helpers chain through their StringBuilder: startPrefLog opens a line,
 * appendPref extends it, finishPrefLog logs it, and storeIncrement writes a new value and returns
 * an empty line for the next round.
 */
package app.commands;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fenrerio.maxremote.Comunica;

/**
 * The static helpers that the screens, pads and listeners call: command builders, the senders
 * that put prefix + key into one Comunica slot, the ad-counter preference helpers, window setup
 * and string lookup. Each group has one body; the other names of the group call it.
 *
 * Comunica sends its slots in the order first, second, fifth, sixth, third, seventh, fourth,
 * eighth. A button is pressed in the first slot and released in the second. A pad or tilt holds
 * its first key through the third slot and releases it in the seventh, and its second key through
 * the fourth and the eighth, so each press goes out before its release and the two keys that a
 * pad lets go of at once keep apart. Single commands ("d" lines, "f" slides) go in the second.
 */
public class CommandSender {

	/** A command under construction: the prefix ("a" press, "b" release, "d" line, ...). */
	public static StringBuilder newBuilder(String prefix) {
		// The prefix becomes the start of the builder's text, and callers append the key to it, so
		// newBuilder("a") followed by append("x") holds "ax". A null prefix throws
		// NullPointerException from the StringBuilder(String) constructor. Each call returns a new
		// builder, so callers never share one.
		return new StringBuilder(prefix);
	}
	/**
	 * This method and each one below it down to actionPrefix passes the prefix to newBuilder and
	 * returns that new builder, so they behave the same whatever their names suggest.
	 */
	public static StringBuilder newCommand(String prefix) { return newBuilder(prefix); }
	public static StringBuilder commandPrefix(String prefix) { return newBuilder(prefix); }
	public static StringBuilder startCommand(String prefix) { return newBuilder(prefix); }
	public static StringBuilder prefix(String prefix) { return newBuilder(prefix); }
	public static StringBuilder builderOf(String prefix) { return newBuilder(prefix); }
	public static StringBuilder commandCode(String prefix) { return newBuilder(prefix); }
	public static StringBuilder buildAction(String prefix) { return newBuilder(prefix); }
	public static StringBuilder keyPrefix(String prefix) { return newBuilder(prefix); }
	public static StringBuilder action(String prefix) { return newBuilder(prefix); }
	public static StringBuilder command(String prefix) { return newBuilder(prefix); }
	public static StringBuilder prefixFor(String prefix) { return newBuilder(prefix); }
	/**
	 * This one-argument buildCommand returns a builder. The two-argument buildCommand further down
	 * returns a finished String, and Java picks between them by argument count.
	 */
	public static StringBuilder buildCommand(String prefix) { return newBuilder(prefix); }
	public static StringBuilder builder(String prefix) { return newBuilder(prefix); }
	public static StringBuilder begin(String prefix) { return newBuilder(prefix); }
	public static StringBuilder withPrefix(String prefix) { return newBuilder(prefix); }
	public static StringBuilder lookup(String prefix) { return newBuilder(prefix); }
	public static StringBuilder newMessage(String prefix) { return newBuilder(prefix); }
	public static StringBuilder getCode(String prefix) { return newBuilder(prefix); }
	public static StringBuilder getCommandCode(String prefix) { return newBuilder(prefix); }
	public static StringBuilder getPrefix(String prefix) { return newBuilder(prefix); }
	public static StringBuilder commandType(String prefix) { return newBuilder(prefix); }
	public static StringBuilder getMode(String prefix) { return newBuilder(prefix); }
	public static StringBuilder actionPrefix(String prefix) { return newBuilder(prefix); }

	/**
	 * Returns plain concatenation, not a builder: buildCommand("b", "x") gives "bx". Concatenation
	 * turns a null value into the text "null", so buildCommand("a", null) gives "anull".
	 */
	public static String buildCommand(String prefix, String value) { return prefix + value; }

	/** Button press, and the "k" key command of a custom remote. */
	public static void sendPress(CharSequence prefix, String key, Comunica c) {
		// prefix + key takes the CharSequence's string form, so a StringBuilder from newBuilder
		// can be passed in directly without toString. Prefix "a" with key "5" puts "a5" in the
		// first slot, which Comunica sends before every other slot.
		c.setFirstCommand(prefix + key);
	}
	/**
	 * This method and each one below it down to appendAndSend forward to sendPress, so all of them
	 * fill the first slot.
	 */
	public static void press(CharSequence prefix, String key, Comunica c) { sendPress(prefix, key, c); }
	public static void sendKeyDown(CharSequence prefix, String key, Comunica c) { sendPress(prefix, key, c); }
	public static void pressKey(CharSequence prefix, String key, Comunica c) { sendPress(prefix, key, c); }
	public static void sendFirst(CharSequence prefix, String key, Comunica c) { sendPress(prefix, key, c); }
	public static void pressCommand(CharSequence prefix, String key, Comunica c) { sendPress(prefix, key, c); }
	public static void sendDown(CharSequence prefix, String key, Comunica c) { sendPress(prefix, key, c); }
	public static void sendPressed(CharSequence prefix, String key, Comunica c) { sendPress(prefix, key, c); }
	/**
	 * sendCommand writes the first slot like sendPress. It does not write the second slot, which
	 * the single "d" and "f" commands use.
	 */
	public static void sendCommand(CharSequence prefix, String key, Comunica c) { sendPress(prefix, key, c); }
	public static void appendAndSend(CharSequence prefix, String key, Comunica c) { sendPress(prefix, key, c); }

	/** Button release, and the single "d" and "f" commands. */
	public static void sendRelease(CharSequence prefix, String key, Comunica c) {
		// The second slot is sent right after the first, so a button pressed with sendPress goes
		// out just before this release. A "d" line passes prefix "d" and its text as the key, for
		// example "d" and "hello" give "dhello".
		c.setSecondCommand(prefix + key);
	}
	/**
	 * This method and each one below it down to sendText forward to sendRelease and write the
	 * second slot. That includes send, sendText, sendStop and releaseAlternate.
	 */
	public static void release(CharSequence prefix, String key, Comunica c) { sendRelease(prefix, key, c); }
	public static void releaseAlternate(CharSequence prefix, String key, Comunica c) { sendRelease(prefix, key, c); }
	public static void sendKeyUp(CharSequence prefix, String key, Comunica c) { sendRelease(prefix, key, c); }
	public static void sendReleaseKey(CharSequence prefix, String key, Comunica c) { sendRelease(prefix, key, c); }
	public static void sendSecondRelease(CharSequence prefix, String key, Comunica c) { sendRelease(prefix, key, c); }
	public static void releaseCommand(CharSequence prefix, String key, Comunica c) { sendRelease(prefix, key, c); }
	public static void releaseOther(CharSequence prefix, String key, Comunica c) { sendRelease(prefix, key, c); }
	public static void sendReleased(CharSequence prefix, String key, Comunica c) { sendRelease(prefix, key, c); }
	public static void sendSecond(CharSequence prefix, String key, Comunica c) { sendRelease(prefix, key, c); }
	public static void sendReleaseCommand(CharSequence prefix, String key, Comunica c) { sendRelease(prefix, key, c); }
	public static void sendStop(CharSequence prefix, String key, Comunica c) { sendRelease(prefix, key, c); }
	/**
	 * The short name send writes the second slot, the slot for single commands, and no other.
	 */
	public static void send(CharSequence prefix, String key, Comunica c) { sendRelease(prefix, key, c); }
	public static void sendText(CharSequence prefix, String key, Comunica c) { sendRelease(prefix, key, c); }

	/** Press of the first key that a pad or tilt holds. */
	public static void sendPrimary(CharSequence prefix, String key, Comunica c) {
		// The third slot is the fifth one sent. It goes after the first, second, fifth and sixth
		// slots, so a pad's first key goes down only after any button press and release set in the
		// same round. No method in this class sets the fifth or sixth slot.
		c.setThirdCommand(prefix + key);
	}
	/**
	 * Each method down to startCommand forwards to sendPrimary.
	 */
	public static void pressPrimary(CharSequence prefix, String key, Comunica c) { sendPrimary(prefix, key, c); }
	public static void pressPrimaryWithPrefix(CharSequence prefix, String key, Comunica c) { sendPrimary(prefix, key, c); }
	public static void sendPrimaryCommand(CharSequence prefix, String key, Comunica c) { sendPrimary(prefix, key, c); }
	public static void pressPrimaryCommand(CharSequence prefix, String key, Comunica c) { sendPrimary(prefix, key, c); }
	public static void sendPressText(CharSequence prefix, String key, Comunica c) { sendPrimary(prefix, key, c); }
	public static void sendX(CharSequence prefix, String key, Comunica c) { sendPrimary(prefix, key, c); }
	public static void pressKeyCode(CharSequence prefix, String key, Comunica c) { sendPrimary(prefix, key, c); }
	public static void sendKey(CharSequence prefix, String key, Comunica c) { sendPrimary(prefix, key, c); }
	public static void pressHorizontal(CharSequence prefix, String key, Comunica c) { sendPrimary(prefix, key, c); }
	/**
	 * This three-argument startCommand is a separate overload from the one-argument startCommand
	 * that returns a builder. A call with a single String picks the builder version and sends
	 * nothing.
	 */
	public static void startCommand(CharSequence prefix, String key, Comunica c) { sendPrimary(prefix, key, c); }

	/** Release of that first key. */
	public static void releasePrimary(CharSequence prefix, String key, Comunica c) {
		// The seventh slot is sent directly after the third, so the first key's press always goes
		// out before its release in one send. If the release went in the second slot instead, it
		// would be sent before the press in the third.
		c.setSeventhCommand(prefix + key);
	}
	/**
	 * This method and each one below it down to sendUp forward to releasePrimary and write the
	 * seventh slot. That includes sendSecondaryRelease, sendThird and tapKey.
	 */
	public static void stopPrimary(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void releaseKey(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void releaseX(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void clearFirst(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void releaseHorizontal(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void stopCommand(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void sendPrimaryRelease(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void sendFirstRelease(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void sendDirectionRelease(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void sendSecondaryRelease(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void sendPendingRelease(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void tapKey(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void sendDirectionUp(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void sendHeldKeyUp(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void sendThird(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }
	public static void sendUp(CharSequence prefix, String key, Comunica c) { releasePrimary(prefix, key, c); }

	/** Press of the second key that a pad or tilt holds. */
	public static void sendSecondary(CharSequence prefix, String key, Comunica c) {
		// The fourth slot is the seventh one sent, after the first key's release in the seventh
		// slot. So when a pad lets go of one key and takes another, the old key is released before
		// the new one is pressed.
		c.setFourthCommand(prefix + key);
	}
	/**
	 * This method and each one below it down to sendHold forward to sendSecondary and write the
	 * fourth slot.
	 */
	public static void pressSecondary(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }
	public static void pressSecondaryWithPrefix(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }
	public static void sendSecondaryCommand(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }
	public static void pressSecondaryCommand(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }
	public static void sendPressAlt(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }
	public static void sendPressAltText(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }
	public static void sendY(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }
	public static void holdKey(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }
	public static void holdKeyCode(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }
	public static void pressSecondKey(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }
	public static void pressSecond(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }
	public static void sendKeyAlt(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }
	public static void pressVertical(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }
	public static void startAltCommand(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }
	public static void sendHold(CharSequence prefix, String key, Comunica c) { sendSecondary(prefix, key, c); }

	/** Release of that second key. */
	public static void releaseSecondary(CharSequence prefix, String key, Comunica c) {
		// The eighth slot is the last one sent, so this release ends the sequence. For example,
		// press "a" and release "b" with keys "u" then "r": the third, seventh, fourth and eighth
		// slots hold "au", "bu", "ar" and "br", and they are sent in that order.
		c.setEighthCommand(prefix + key);
	}
	/**
	 * This method and each one below it down to stopAltCommand forward to releaseSecondary and
	 * write the eighth slot.
	 */
	public static void stopSecondary(CharSequence prefix, String key, Comunica c) { releaseSecondary(prefix, key, c); }
	public static void releaseKeyAlt(CharSequence prefix, String key, Comunica c) { releaseSecondary(prefix, key, c); }
	public static void sendReleaseAlt(CharSequence prefix, String key, Comunica c) { releaseSecondary(prefix, key, c); }
	public static void releaseY(CharSequence prefix, String key, Comunica c) { releaseSecondary(prefix, key, c); }
	public static void clearSecond(CharSequence prefix, String key, Comunica c) { releaseSecondary(prefix, key, c); }
	public static void stopKey(CharSequence prefix, String key, Comunica c) { releaseSecondary(prefix, key, c); }
	public static void releaseSecondKey(CharSequence prefix, String key, Comunica c) { releaseSecondary(prefix, key, c); }
	public static void releaseSecond(CharSequence prefix, String key, Comunica c) { releaseSecondary(prefix, key, c); }
	public static void releaseVertical(CharSequence prefix, String key, Comunica c) { releaseSecondary(prefix, key, c); }
	public static void stopAltCommand(CharSequence prefix, String key, Comunica c) { releaseSecondary(prefix, key, c); }

	/** The first line of the ad-counter log: the value of key, then text. */
	public static StringBuilder startPrefLog(SharedPreferences p, String key, int def, String text) {
		// Writes the int stored under key, or def when key is absent, in decimal before text. With
		// 3 stored and text " of ", the line starts "3 of ". getInt throws ClassCastException when
		// key holds a value that is not an int.
		return new StringBuilder().append(p.getInt(key, def)).append(text);
	}
	/**
	 * This method and each one below it down to startPrefReport forward to startPrefLog, and each
	 * call returns a new builder.
	 */
	public static StringBuilder startLog(SharedPreferences p, String key, int def, String text) { return startPrefLog(p, key, def, text); }
	public static StringBuilder startLine(SharedPreferences p, String key, int def, String text) { return startPrefLog(p, key, def, text); }
	public static StringBuilder readCounter(SharedPreferences p, String key, int def, String text) { return startPrefLog(p, key, def, text); }
	public static StringBuilder newCounterMessage(SharedPreferences p, String key, int def, String text) { return startPrefLog(p, key, def, text); }
	public static StringBuilder beginPrefLine(SharedPreferences p, String key, int def, String text) { return startPrefLog(p, key, def, text); }
	public static StringBuilder newPrefLog(SharedPreferences p, String key, int def, String text) { return startPrefLog(p, key, def, text); }
	public static StringBuilder readAdValue(SharedPreferences p, String key, int def, String text) { return startPrefLog(p, key, def, text); }
	public static StringBuilder newLog(SharedPreferences p, String key, int def, String text) { return startPrefLog(p, key, def, text); }
	public static StringBuilder readAdCounter(SharedPreferences p, String key, int def, String text) { return startPrefLog(p, key, def, text); }
	public static StringBuilder startReport(SharedPreferences p, String key, int def, String text) { return startPrefLog(p, key, def, text); }
	public static StringBuilder newPrefBuilder(SharedPreferences p, String key, int def, String text) { return startPrefLog(p, key, def, text); }
	public static StringBuilder intLog(SharedPreferences p, String key, int def, String text) { return startPrefLog(p, key, def, text); }
	public static StringBuilder startPrefReport(SharedPreferences p, String key, int def, String text) { return startPrefLog(p, key, def, text); }

	/** Adds the value of key and a separator to the log line. */
	public static void appendPref(SharedPreferences p, String key, int def, StringBuilder line, String separator) {
		// Appends to the caller's builder in place and returns nothing, so the caller must keep
		// the line it got from startPrefLog. With 7 stored and separator "/", "3 of " becomes "3
		// of 7/".
		line.append(p.getInt(key, def)).append(separator);
	}
	/**
	 * This method and each one below it down to appendLog forward to appendPref.
	 */
	public static void appendCounter(SharedPreferences p, String key, int def, StringBuilder line, String separator) { appendPref(p, key, def, line, separator); }
	public static void appendInt(SharedPreferences p, String key, int def, StringBuilder line, String separator) { appendPref(p, key, def, line, separator); }
	public static void appendPrefValue(SharedPreferences p, String key, int def, StringBuilder line, String separator) { appendPref(p, key, def, line, separator); }
	public static void logCounter(SharedPreferences p, String key, int def, StringBuilder line, String separator) { appendPref(p, key, def, line, separator); }
	public static void appendPrefLog(SharedPreferences p, String key, int def, StringBuilder line, String separator) { appendPref(p, key, def, line, separator); }
	public static void appendPrefInt(SharedPreferences p, String key, int def, StringBuilder line, String separator) { appendPref(p, key, def, line, separator); }
	public static void appendValue(SharedPreferences p, String key, int def, StringBuilder line, String separator) { appendPref(p, key, def, line, separator); }
	public static void appendLog(SharedPreferences p, String key, int def, StringBuilder line, String separator) { appendPref(p, key, def, line, separator); }

	/** Adds the value of key to the log line and logs the line under tag ("", "Antes", "Depois"). */
	public static void finishPrefLog(SharedPreferences p, String key, int def, StringBuilder line, String tag) {
		// No separator follows this value, so this call closes the line: "3 of 7/" plus a stored
		// 10 becomes "3 of 7/10".
		line.append(p.getInt(key, def));
		// Log.d writes the line under the tag at debug level. The builder is not cleared
		// afterwards, so any later append to the same builder extends the text that was already
		// logged.
		Log.d(tag, line.toString());
	}
	/**
	 * This method and each one below it down to appendPrefLabeled forward to finishPrefLog, so
	 * each one appends the value and logs the line.
	 */
	public static void appendIntAndLog(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void appendPrefAndLog(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void appendPrefEnd(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void appendNext(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void finishPrefLine(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void logNext(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void readNext(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void appendPrefIntAndLog(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void appendNextAd(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void appendLastValue(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void appendLabeledPref(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void appendThreshold(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void appendPrefIntWithSuffix(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void appendLabel(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void appendPrefLast(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void appendIntWithLabel(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }
	public static void appendPrefLabeled(SharedPreferences p, String key, int def, StringBuilder line, String tag) { finishPrefLog(p, key, def, line, tag); }

	/** Stores the value of key plus delta under target and commits; returns a new, empty log line. */
	public static StringBuilder storeIncrement(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) {
		// Reads key from p but writes target through e, so the two keys can differ. With key
		// holding 4, delta 5 and another name as target, target becomes 9 and key stays 4. When
		// key is absent the sum starts from def. int addition wraps on overflow.
		e.putInt(target, p.getInt(key, def) + delta);
		// commit writes the change synchronously and returns whether it succeeded. That boolean is
		// not passed on to callers.
		e.commit();
		// The returned builder is empty and unrelated to any earlier line, ready to start the next
		// log line.
		return new StringBuilder();
	}
	/**
	 * This method and each one below it down to updatePref forward to storeIncrement. resetCounter
	 * and restartCounter also add delta, so target becomes zero only when the value read plus
	 * delta is zero: a stored 6 with delta -6 gives 0.
	 */
	public static StringBuilder putIncrement(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder storeSum(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder incrementCounter(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder putSum(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder incrementPref(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder putPrefIncrement(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder saveCounter(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder increment(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder putPrefSum(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder putSumAndStartLine(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder storeCounter(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder openCounter(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder writeCounter(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder updatePrefAndBeginLine(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder storeAndLog(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder storeCount(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder resetCounter(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder putIncremented(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder putPrefIncremented(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder incrementInt(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder storeSumAndStartLog(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder storeNext(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder incrementAndStartLog(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder putPrefAndStartLog(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder updatePrefsAndStartLog(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder storeSumAndLog(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder storeAdValue(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder storeIncrementAndLog(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder saveThreshold(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder saveNext(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder incrementAndLog(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder savePrefAndLog(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder startCounterLog(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder updateCounter(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder writeNext(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder putIntAndStartLog(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder putRelative(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder storeOffset(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder incrementPrefAndBuild(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder restartCounter(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder scheduleNext(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder putSumAndLog(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder resetAndReport(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }
	public static StringBuilder updatePref(SharedPreferences p, String key, int def, int delta, SharedPreferences.Editor e, String target) { return storeIncrement(p, key, def, delta, e, target); }

	/** Window feature (1, no title), window flags (1024, full screen) and the layout. */
	public static void setupWindow(Activity a, int feature, int flags, int mask, int layout) {
		// The feature request comes first because Android rejects requestWindowFeature once
		// content has been added. That is why setContentView is the last step.
		a.requestWindowFeature(feature);
		// setFlags changes only the bits set in mask, to their values in flags. flags 1024 with
		// mask 1024 turns full screen on and leaves all other window flags as they were.
		a.getWindow().setFlags(flags, mask);
		// layout is a layout resource id. It is inflated into the window after the feature and
		// flags are in place.
		a.setContentView(layout);
	}
	/**
	 * This method and each one below it down to setupFullscreen forward to setupWindow.
	 * configureActionBar does the same three steps as the rest.
	 */
	public static void setupScreen(Activity a, int feature, int flags, int mask, int layout) { setupWindow(a, feature, flags, mask, layout); }
	public static void setup(Activity a, int feature, int flags, int mask, int layout) { setupWindow(a, feature, flags, mask, layout); }
	public static void setupActivity(Activity a, int feature, int flags, int mask, int layout) { setupWindow(a, feature, flags, mask, layout); }
	public static void setFullscreenContent(Activity a, int feature, int flags, int mask, int layout) { setupWindow(a, feature, flags, mask, layout); }
	public static void prepareLayout(Activity a, int feature, int flags, int mask, int layout) { setupWindow(a, feature, flags, mask, layout); }
	public static void configureWindow(Activity a, int feature, int flags, int mask, int layout) { setupWindow(a, feature, flags, mask, layout); }
	public static void configureActionBar(Activity a, int feature, int flags, int mask, int layout) { setupWindow(a, feature, flags, mask, layout); }
	public static void setupFullscreen(Activity a, int feature, int flags, int mask, int layout) { setupWindow(a, feature, flags, mask, layout); }

	public static String getText(Context c, int id) {
		// Resolves the string resource id through the context's resources. An id with no string
		// resource throws Resources.NotFoundException.
		return c.getString(id);
	}
	/**
	 * This method and each one below it down to getResourceText forward to getText.
	 */
	public static String getString(Context c, int id) { return getText(c, id); }
	public static String resourceString(Context c, int id) { return getText(c, id); }
	public static String getLabel(Context c, int id) { return getText(c, id); }
	public static String resolveLabel(Context c, int id) { return getText(c, id); }
	public static String textOf(Context c, int id) { return getText(c, id); }
	public static String getLocalizedText(Context c, int id) { return getText(c, id); }
	public static String loadString(Context c, int id) { return getText(c, id); }
	public static String stringOf(Context c, int id) { return getText(c, id); }
	public static String getResourceText(Context c, int id) { return getText(c, id); }

	public static String appendAndBuild(StringBuilder b, String item, String separator) {
		// Appends to b in place and returns all of its text so far, so b keeps growing across
		// calls. If b holds "x," then appendAndBuild(b, "y", ",") returns "x,y," and b now holds
		// the same.
		return b.append(item).append(separator).toString();
	}
	/**
	 * Forwards to appendAndBuild, so it both changes b and returns its text.
	 */
	public static String appendBoth(StringBuilder b, String item, String separator) { return appendAndBuild(b, item, separator); }

	public static String concat(String before, Object value, String after) {
		// value goes through string conversion, so a number shows in decimal and null shows as
		// "null". For example, concat("(", 3, ")") gives "(3)".
		return before + value + after;
	}
}
