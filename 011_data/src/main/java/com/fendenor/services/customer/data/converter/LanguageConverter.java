/*
 * Converts a language record with one string field between a Language data object and three record
 * forms: jVar, jVarClient and JDynArray. For each form, single-object methods read or write
 * position 1, either at the top of the record or inside a given field, value or subvalue. List and
 * array methods hand a blank LanguageConverter to the form's utility class as a template, collect
 * one converter per entry, then copy each converter's string into a new Language (or the reverse
 * when writing). The get methods are the factories the utilities call, and they return an empty
 * converter for null input.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.Language;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;
import com.fendenor.tafj.common.jVarFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the holder of one language string and as a stateless helper. The overloads that
 * take a Language argument neither read nor change this instance's own field.
 */
public class LanguageConverter
	implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Position of the language string inside whatever record, field or value a method addresses.
	 * Every single-object read and write uses this position, except the subvalue array read in
	 * fromJDyn.
	 */
	final int LANGUAGE_INDEX = 1;
	/**
	 * Starts as an empty string through init. It is only replaced by the setter or by the
	 * no-argument fromJVar, fromJVarClient and fromJDyn.
	 */
	private String language;

	/**
	 * Gives the blank template object that the list and array readers pass to the utility classes.
	 */
	public LanguageConverter() {

		init();
	}

	private void init() {

		language = "";
	}

	/**
	 * init runs first, so the field is already an empty string before parsing starts. Any
	 * InvalidNestLevelException from fromJVar propagates out of the constructor. The jVarClient
	 * and JDynArray constructors follow the same order.
	 */
	public LanguageConverter(jVar jv) throws InvalidNestLevelException {

		init();
		this.fromJVar(jv);
	}

	public LanguageConverter(jVarClient jv) throws InvalidNestLevelException {

		init();
		this.fromJVarClient(jv);
	}

	public LanguageConverter(JDynArray jd) throws InvalidNestLevelException {

		init();
		this.fromJDyn(jd);
	}

	public String getLanguage() {

		return this.language;
	}

	public void setLanguage(String newLanguage) {

		this.language = newLanguage;
	}

	/**
	 * Copies the string reference from source to target. A null Language argument fails with a
	 * NullPointerException.
	 */
	public void dataToConverter(Language sourceLanguage, LanguageConverter targetLanguage) throws InvalidNestLevelException {

		targetLanguage.setLanguage(sourceLanguage.getLanguage());
	}

	public void dataFromConverter(LanguageConverter sourceLanguage, Language targetLanguage) throws InvalidNestLevelException {

		targetLanguage.setLanguage(sourceLanguage.getLanguage());
	}

	/**
	 * Appends one new converter per source entry in source order, and never clears targetList. An
	 * empty source leaves the target unchanged, and a target that already has entries keeps them
	 * ahead of the new ones.
	 */
	public void dataListToConverterList(List<Language> sourceList, List<LanguageConverter> targetList) throws InvalidNestLevelException {

		for (int i = 0 ; i < sourceList.size() ; i++ ) {
			LanguageConverter languageConverter = new LanguageConverter();
			this.dataToConverter(sourceList.get(i), languageConverter);
			targetList.add(languageConverter);
		}
	}

	public void dataListFromConverterList(List<LanguageConverter> sourceList, List<Language> targetList) throws InvalidNestLevelException {

		for (int i = 0 ; i < sourceList.size() ; i++ ) {
			Language language = new Language();
			this.dataFromConverter(sourceList.get(i), language);
			targetList.add(language);
		}
	}

	/**
	 * Writes targetArray[i] for each source index, so targetArray must be at least as long as
	 * sourceArray. Any extra slots stay untouched.
	 */
	public void dataArrayToConverterArray(Language[] sourceArray, LanguageConverter[] targetArray) throws InvalidNestLevelException {

		for (int i = 0 ; i < sourceArray.length ; i++ ) {
			LanguageConverter languageConverter = new LanguageConverter();
			this.dataToConverter(sourceArray[i], languageConverter);
			targetArray[i] = languageConverter;
		}
	}

	public void dataArrayFromConverterArray(LanguageConverter[] sourceArray, Language[] targetArray) throws InvalidNestLevelException {

		for (int i = 0 ; i < sourceArray.length ; i++ ) {
			Language language = new Language();
			this.dataFromConverter(sourceArray[i], language);
			targetArray[i] = language;
		}
	}

	/**
	 * Reads position 1 of the whole jVar into this converter's own field.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();
		this.setLanguage(jvu.getString(jv, LANGUAGE_INDEX));
	}

	public void fromJVar(Language language, jVar jv) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();
		language.setLanguage(jvu.getString(jv, LANGUAGE_INDEX));
	}

	/**
	 * Reads position 1 within field fieldNum, in contrast to the two-argument overload, which
	 * reads it at the top level.
	 */
	public void fromJVar(Language language, jVar jv, int fieldNum) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();
		language.setLanguage(jvu.getString(jv, fieldNum, LANGUAGE_INDEX));
	}

	public void fromJVar(Language language, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();
		language.setLanguage(jvu.getString(jv, fieldNum, mvNum, LANGUAGE_INDEX));
	}

	/**
	 * The utility fills languageConverterList using a fresh LanguageConverter as template. The
	 * collected strings are then copied into new Language objects appended to languageList.
	 */
	public void fromJVar(List<Language> languageList, jVar jv) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();
		List<LanguageConverter> languageConverterList = new ArrayList<LanguageConverter>();
		jvu.getJVarObjectList(jv, languageConverterList, new LanguageConverter());
		this.dataListFromConverterList(languageConverterList, languageList);
	}

	public void fromJVar(List<Language> languageList, jVar jv, int fieldNum) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();
		List<LanguageConverter> languageConverterList = new ArrayList<LanguageConverter>();
		jvu.getJVarObjectList(jv, fieldNum, languageConverterList, new LanguageConverter());
		this.dataListFromConverterList(languageConverterList, languageList);
	}

	public void fromJVar(Language[] languageArray, jVar jv) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();
		// The temporary array is sized from the jVar's attribute count. For example, three
		// attributes yield three converters, so languageArray must hold at least three entries or
		// dataArrayFromConverterArray will overrun it.
		LanguageConverter[] languageConverterArray = new LanguageConverter[jvu.getNumberOfAttributes(jv)];
		jvu.getJVarObjectArray(jv, languageConverterArray, new LanguageConverter());
		this.dataArrayFromConverterArray(languageConverterArray, languageArray);
	}

	public void fromJVar(Language[] languageArray, jVar jv, int fieldNum) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();
		// Here the size comes from the value count of field fieldNum instead of the attribute
		// count.
		LanguageConverter[] languageConverterArray = new LanguageConverter[jvu.getNumberOfValues(jv, fieldNum)];
		jvu.getJVarObjectArray(jv, fieldNum, languageConverterArray, new LanguageConverter());
		this.dataArrayFromConverterArray(languageConverterArray, languageArray);
	}

	public jVar toJVar() throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();

		// Each call gets a fresh jVar from the factory, and the language string is set at position
		// 1.
		jVar jv = jVarFactory.get();
		jvu.setValue(jv, LANGUAGE_INDEX, this.language);
		return jv;
	}

	public jVar toJVar(Language language) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();

		jVar jv = jVarFactory.get();
		jvu.setValue(jv, LANGUAGE_INDEX, language.getLanguage());
		return jv;
	}

	public jVar toJVar(List<Language> languageList) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();

		jVar jv = jVarFactory.get();
		// Entry i is stored as a whole converter at position i + 1. A two-entry list therefore
		// fills positions 1 and 2, because the record positions start at 1.
		for (int i = 0 ; i < languageList.size() ; i++ ) {
			LanguageConverter languageConverter = new LanguageConverter();
			this.dataToConverter(languageList.get(i), languageConverter);
			jvu.setValue(jv, i + 1, languageConverter);
		}
		return jv;
	}

	public jVar toJVar(Language[] languageArray) throws InvalidNestLevelException {

		JVarUtils jvu = new JVarUtils();

		jVar jv = jVarFactory.get();
		for (int i = 0 ; i < languageArray.length ; i++ ) {
			LanguageConverter languageConverter = new LanguageConverter();
			this.dataToConverter(languageArray[i], languageConverter);
			jvu.setValue(jv, i + 1, languageConverter);
		}
		return jv;
	}

	/**
	 * A null jVar yields a converter whose language is an empty string rather than an exception.
	 * This is the path the list and array readers rely on for missing entries.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {

		if (jv == null) {
			return new LanguageConverter();
		} else {
			return new LanguageConverter(jv);
		}
	}

	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

		// Mirrors fromJVar, but goes through the shared JVarClientUtils instance instead of a new
		// utility object per call.
		this.setLanguage(JVarClientUtils.getInstance().getString(jv, LANGUAGE_INDEX));
	}

	public void fromJVarClient(Language language, jVarClient jv) throws InvalidNestLevelException {

		language.setLanguage(JVarClientUtils.getInstance().getString(jv, LANGUAGE_INDEX));
	}

	public void fromJVarClient(Language language, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		language.setLanguage(JVarClientUtils.getInstance().getString(jv, fieldNum, LANGUAGE_INDEX));
	}

	public void fromJVarClient(Language language, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

		language.setLanguage(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, LANGUAGE_INDEX));
	}

	public void fromJVarClient(List<Language> languageList, jVarClient jv) throws InvalidNestLevelException {

		List<LanguageConverter> languageConverterList = new ArrayList<LanguageConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, languageConverterList, new LanguageConverter());
		this.dataListFromConverterList(languageConverterList, languageList);
	}

	public void fromJVarClient(List<Language> languageList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		List<LanguageConverter> languageConverterList = new ArrayList<LanguageConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, languageConverterList, new LanguageConverter());
		this.dataListFromConverterList(languageConverterList, languageList);
	}

	public void fromJVarClient(Language[] languageArray, jVarClient jv) throws InvalidNestLevelException {

		// As in the jVar array reader, the attribute count sets the converter array's length, and
		// languageArray must be at least that long.
		LanguageConverter[] languageConverterArray = new LanguageConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, languageConverterArray, new LanguageConverter());
		this.dataArrayFromConverterArray(languageConverterArray, languageArray);
	}

	public void fromJVarClient(Language[] languageArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		LanguageConverter[] languageConverterArray = new LanguageConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, languageConverterArray, new LanguageConverter());
		this.dataArrayFromConverterArray(languageConverterArray, languageArray);
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, LANGUAGE_INDEX, this.language);
		return jv;
	}

	public jVarClient toJVarClient(Language language) throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, LANGUAGE_INDEX, language.getLanguage());
		return jv;
	}

	public jVarClient toJVarClient(List<Language> languageList) throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();
		// Follows the same 1-based layout as toJVar(List): list entry i goes to position i + 1 of
		// the new jVarClient.
		for (int i = 0 ; i < languageList.size() ; i++ ) {
			LanguageConverter languageConverter = new LanguageConverter();
			this.dataToConverter(languageList.get(i), languageConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, languageConverter);
		}
		return jv;
	}

	public jVarClient toJVarClient(Language[] languageArray) throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();
		for (int i = 0 ; i < languageArray.length ; i++ ) {
			LanguageConverter languageConverter = new LanguageConverter();
			this.dataToConverter(languageArray[i], languageConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, languageConverter);
		}
		return jv;
	}

	/**
	 * Factory used for jVarClient records. A null argument gives an empty converter.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {

		if (jv == null) {
			return new LanguageConverter();
		} else {
			return new LanguageConverter(jv);
		}
	}

	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

		// Reads position 1 of the whole dynamic array into this converter's own field.
		this.setLanguage(JDynUtils.getInstance().getString(jd, LANGUAGE_INDEX));
	}

	public void fromJDyn(Language language, JDynArray jd) throws InvalidNestLevelException {

		language.setLanguage(JDynUtils.getInstance().getString(jd, LANGUAGE_INDEX));
	}

	public void fromJDyn(Language language, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		language.setLanguage(JDynUtils.getInstance().getString(jd, fieldNum, LANGUAGE_INDEX));
	}

	public void fromJDyn(Language language, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		language.setLanguage(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, LANGUAGE_INDEX));
	}

	public void fromJDyn(List<Language> languageList, JDynArray jd) throws InvalidNestLevelException {

		List<LanguageConverter> languageConverterList = new ArrayList<LanguageConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, languageConverterList, new LanguageConverter());
		this.dataListFromConverterList(languageConverterList, languageList);
	}

	public void fromJDyn(List<Language> languageList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		List<LanguageConverter> languageConverterList = new ArrayList<LanguageConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, languageConverterList, new LanguageConverter());
		this.dataListFromConverterList(languageConverterList, languageList);
	}

	public void fromJDyn(List<Language> languageList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		List<LanguageConverter> languageConverterList = new ArrayList<LanguageConverter>();
		// Collects converters from the values under field fieldNum and value valueNum, then copies
		// them into languageList as in the other list readers.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, languageConverterList, new LanguageConverter());
		this.dataListFromConverterList(languageConverterList, languageList);
	}

	public void fromJDyn(Language[] languageArray, JDynArray jd) throws InvalidNestLevelException {

		// Counts attributes directly on the JDynArray instead of through the utility class, and
		// the count sets how many Language slots are filled.
		LanguageConverter[] languageConverterArray = new LanguageConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, languageConverterArray, new LanguageConverter());
		this.dataArrayFromConverterArray(languageConverterArray, languageArray);
	}

	public void fromJDyn(Language[] languageArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		LanguageConverter[] languageConverterArray = new LanguageConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, languageConverterArray, new LanguageConverter());
		this.dataArrayFromConverterArray(languageConverterArray, languageArray);
	}

	public void fromJDyn(Language[] languageArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		// Walks subvalues 1 through the subvalue count of field fieldNum, value valueNum. For
		// example, two subvalues fill languageArray[0] and languageArray[1]. The count is re-read
		// on every loop test.
		for (int i = 1 ; i <= jd.getNumberOfSubValues(fieldNum, valueNum) ; i++ ) {
			Language language = new Language();
			// Takes the subvalue at position i itself as the language string, rather than position
			// LANGUAGE_INDEX within it. Each subvalue is one whole language.
			language.setLanguage(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, i));
			languageArray[i-1] = language;
		}
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, LANGUAGE_INDEX, this.language);
		return jd;
	}

	public JDynArray toJDyn(Language language) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		// Unlike toJDyn(), which stores the field directly, this overload passes the Language's
		// value through getStringValue before storing it at position 1.
		JDynUtils.getInstance().setValue(jd, LANGUAGE_INDEX, JDynUtils.getInstance().getStringValue(language.getLanguage()));
		return jd;
	}

	public void toJDyn(Language language, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// Writes into the caller's array at position 1 of field fieldNum, and returns nothing.
		JDynUtils.getInstance().setValue(jd, fieldNum, LANGUAGE_INDEX, JDynUtils.getInstance().getStringValue(language.getLanguage()));
	}

	public void toJDyn(Language language, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, LANGUAGE_INDEX, JDynUtils.getInstance().getStringValue(language.getLanguage()));
	}

	public JDynArray toJDyn(List<Language> languageList) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		List<LanguageConverter> languageConverterList = new ArrayList<LanguageConverter>();
		// Converts each Language to a converter first, so the utility can write every entry as a
		// JDynObject into the new array.
		this.dataListToConverterList(languageList, languageConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, languageConverterList);
		return jd;
	}

	public void toJDyn(List<Language> languageList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		List<LanguageConverter> languageConverterList = new ArrayList<LanguageConverter>();
		this.dataListToConverterList(languageList, languageConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, languageConverterList);
	}

	public void toJDyn(List<Language> languageList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		// There is no deeper level below a subvalue for a non-empty list to use, so any entries
		// raise InvalidNestLevelException. An empty list instead inserts an empty string at field
		// fieldNum, value valueNum, position 1.
		if (languageList.size() > 0) {
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	public JDynArray toJDyn(Language[] languageArray) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		// Element i goes to field i + 1, position 1. For example, a three-element array fills
		// fields 1, 2 and 3.
		for (int i = 0 ; i < languageArray.length ; i++ ) {
			this.toJDyn(languageArray[i], jd, i + 1);
		}
		return jd;
	}

	public void toJDyn(Language[] languageArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// Element i goes to value i + 1 of field fieldNum. For example, two elements fill values 1
		// and 2.
		for (int i = 0 ; i < languageArray.length ; i++ ) {
			this.toJDyn(languageArray[i], jd, fieldNum, i + 1);
		}
	}

	public void toJDyn(Language[] languageArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		// Follows the same rule as the list overload: a non-empty array throws, and an empty one
		// inserts a single empty string at fieldNum, valueNum, position 1.
		if (languageArray.length > 0) {
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws and never returns normally. Callers use it to signal nesting deeper than the
	 * record format allows.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {

		throw new InvalidNestLevelException(errorMessage);
	}

	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {

		// Factory used for JDynArray records. A null argument gives an empty converter instead of
		// parsing.
		if (jd == null) {
			return new LanguageConverter();
		} else {
			return new LanguageConverter(jd);
		}
	}
}
