/*
 * JUnit tests for the Language, OLegalId, AddressIDDetails and Relation converters working against
 * JDynArray values. Each test either parses a literal string or writes an object and reads it
 * back, then compares selected fields joined into one string.
 */
package com.fendenor.services.customer.data.converter;

import com.fendenor.services.customer.data.AddressIDDetails;
import com.fendenor.services.customer.data.Language;
import com.fendenor.services.customer.data.OLegalId;
import com.fendenor.services.customer.data.Relation;
import com.jbase.jremote.JDynArray;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class CustomerDataConvertersTest {

	@Test
	public void anArrayAtValueLevelHoldsEachSubValueOfAOneMemberRecord() {
		// Sized to three so each of the three language codes in the literal below has a slot.
		Language[] languages = new Language[3];

		// The trailing arguments 2 and 1 are passed as they stand. The assertion requires EN, FR
		// and DE to land in slots 0, 1 and 2 in that order.
		new LanguageConverter().fromJDyn(languages, new JDynArray("\u00FEEN\u00FCFR\u00FCDE"), 2, 1);

		assertEquals("EN FR DE", languages[0].getLanguage() + " " + languages[1].getLanguage() + " " + languages[2].getLanguage());
	}

	@Test
	public void anArrayAtValueLevelHoldsTheOneRecordWhoseMembersAreItsSubValues() {
		OLegalIdConverter converter = new OLegalIdConverter();
		OLegalId legalId = new OLegalId();
		legalId.setLegalId("P1234");
		legalId.setDocName("PASSPORT");
		legalId.setIssuingAuthority("HMPO");
		legalId.setIssueDate("20200101");
		legalId.setExpiryDate("20300101");
		legalId.setHolderName("J SMITH");
		JDynArray jd = new JDynArray();
		// Writes and reads with the same arguments 4 and 2, so the check passes only if both
		// directions address the same place. Three of the six fields are compared.
		converter.toJDyn(legalId, jd, 4, 2);
		OLegalId[] read = new OLegalId[1];

		converter.fromJDyn(read, jd, 4, 2);

		assertEquals("P1234 PASSPORT J SMITH", read[0].getLegalId() + " " + read[0].getDocName() + " " + read[0].getHolderName());
	}

	@Test
	public void eachObjectFilledByOneConverterHasItsOwnLanguageAndBics() {
		AddressIDDetailsConverter converter = new AddressIDDetailsConverter();
		AddressIDDetails first = new AddressIDDetails();
		AddressIDDetails second = new AddressIDDetails();

		// One converter instance fills two objects in turn. The assertions fail if the second call
		// changes the first object's language or BIC array.
		converter.fromJDyn(first, new JDynArray("C1\u00FEEN\u00FE\u00FE\u00FE\u00FE\u00FE\u00FEBIC1"));
		converter.fromJDyn(second, new JDynArray("C2\u00FEFR\u00FE\u00FE\u00FE\u00FE\u00FE\u00FEBIC2\u00FDBIC3"));

		assertEquals("EN [BIC1]", first.getPreferredLang().getLanguage() + " " + Arrays.toString(first.getBic()));
		assertEquals("FR [BIC2, BIC3]", second.getPreferredLang().getLanguage() + " " + Arrays.toString(second.getBic()));
	}

	@Test
	public void anArrayOfRelationsIsWrittenIntoAFieldAndReadBack() {
		RelationConverter converter = new RelationConverter();
		Relation spouse = new Relation(new String[] {"100", "200"}, new String[] {"SPOUSE"}, new String[] {"Y"}, new String[] {"300"}, new String[] {"1"});
		Relation employer = new Relation(new String[] {"400"}, new String[] {"EMPLOYEE"}, new String[] {"N"}, new String[] {"500"}, new String[] {"0"});
		JDynArray jd = new JDynArray();

		// Both relations are written to position 3 and read back in the same order; read is sized
		// 2 to take them.
		converter.toJDyn(new Relation[] {spouse, employer}, jd, 3);
		Relation[] read = new Relation[2];
		converter.fromJDyn(read, jd, 3);

		assertEquals("[100, 200] [SPOUSE]", Arrays.toString(read[0].getRelCustomerList()) + " " + Arrays.toString(read[0].getReversRelCodeList()));
		assertEquals("[400] [500]", Arrays.toString(read[1].getRelCustomerList()) + " " + Arrays.toString(read[1].getOfCustomerList()));
	}
}
