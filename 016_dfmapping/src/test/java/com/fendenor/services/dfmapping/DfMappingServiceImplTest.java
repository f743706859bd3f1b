/*
 * Exercises DfMappingServiceImpl by registering lambdas on TAFJRuntime under each
 * T24DfMappingServiceImpl routine name, so each service call runs a handler that reads and writes
 * jVarClient records built from fixed company, language and flow tables. The tests check that
 * records written by the handlers come back as ViewInformation, Company and Language objects, and
 * that a handler's FAILURE record surfaces in ResponseDetails. They also check that missing inputs
 * are rejected before any routine runs. Created views are tracked in a per-instance sorted set so
 * that a later delete can fail once its view is gone, and tearDown unregisters every operation
 * after each test.
 */
package com.fendenor.services.dfmapping;

import com.fendenor.services.dfmapping.data.Company;
import com.fendenor.services.dfmapping.data.ConfigInformation;
import com.fendenor.services.dfmapping.data.DatabaseInfo;
import com.fendenor.services.dfmapping.data.DbTableName;
import com.fendenor.services.dfmapping.data.Language;
import com.fendenor.services.dfmapping.data.TableColumnAttribute;
import com.fendenor.services.dfmapping.data.ViewInformation;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.jVarClient;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DfMappingServiceImplTest {

	/**
	 * Routine names are this prefix followed by the operation name, e.g.
	 * T24DfMappingServiceImpl.getCompanyList.
	 */
	private static final String PREFIX = "T24DfMappingServiceImpl.";
	/**
	 * The five routine suffixes; tearDown and the mandatory-input test both iterate over all of
	 * them.
	 */
	private static final String[] OPERATIONS = {"createTableDefinitions", "deleteTableDefinitions", "getCompanyList",
			"getLanguageList", "getCompanyAndLanguageList"};

	/** The host's companies: mnemonic -> company code, language code, branch companies. */
	private static final Map<String, String[]> COMPANIES = new HashMap<String, String[]>();
	/** The host's languages: code -> mnemonic, description. */
	private static final Map<String, String[]> LANGUAGES = new HashMap<String, String[]>();
	/** The companies each flow runs in. */
	private static final Map<String, List<String>> FLOWS = new HashMap<String, List<String>>();
	static {
		// BNK has two branch companies, so writeCompanies marks it as a global view; FR1 has none.
		COMPANIES.put("BNK", new String[] {"GB0010001", "1", "GB0010002", "GB0010003"});
		COMPANIES.put("FR1", new String[] {"FR0010001", "2"});
		LANGUAGES.put("1", new String[] {"EN", "English"});
		LANGUAGES.put("2", new String[] {"FR", "Francais"});
		// Order matters: SEPA.FLOW yields BNK then FR1, which the tests read back as companies 0
		// and 1.
		FLOWS.put("SEPA.FLOW", Arrays.asList("BNK", "FR1"));
		FLOWS.put("FR.FLOW", Collections.singletonList("FR1"));
	}

	/**
	 * JUnit 4 builds a new instance per test, so each test gets its own service and an empty views
	 * set.
	 */
	private final DfMappingServiceImpl service = new DfMappingServiceImpl(new RuntimeProperties("tafj.home=/t24"));
	/**
	 * Target view names the create handler has made and the delete handler has not yet removed;
	 * being a TreeSet, its toString is sorted, so V_ACCOUNT prints before V_CUSTOMER.
	 */
	private final Set<String> views = new TreeSet<String>();

	@After
	public void tearDown() {
		// Registering null for each operation clears the handlers, so none from this test is left
		// registered for the next one.
		for (String operation : OPERATIONS) {
			TAFJRuntime.register(PREFIX + operation, null);
		}
	}

	/**
	 * Writes a failure record: (1,1,1) gets FAILURE, (3,1,1) the code, (3,1,3) the text and
	 * (3,1,4) the severity; createAndDropTableDefinitions expects the code and text back as the
	 * first Response.
	 */
	private static void fail(jVarClient responseDetails, String code, String text) {
		responseDetails.set(1, 1, 1, "FAILURE");
		responseDetails.set(3, 1, 1, code);
		responseDetails.set(3, 1, 3, text);
		responseDetails.set(3, 1, 4, "FATAL_ERROR");
	}

	/** Writes the companies of the flow at attributes 1..n and returns their language codes. */
	private static List<String> writeCompanies(String flow, jVarClient companies) {
		List<String> languageCodes = new ArrayList<String>();
		List<String> mnemonics = FLOWS.get(flow);
		// A flow missing from FLOWS gives a null list, so nothing is written and the returned code
		// list is empty.
		for (int i = 0; mnemonics != null && i < mnemonics.size(); i++) {
			String[] company = COMPANIES.get(mnemonics.get(i));
			// Company i goes to first index i + 1, with mnemonic, company code and language code
			// in fields 1 to 3.
			companies.set(i + 1, 1, 1, mnemonics.get(i));
			companies.set(i + 1, 2, 1, company[0]);
			companies.set(i + 1, 3, 1, company[1]);
			// Field 5 is "1" exactly when the company has branches: BNK's array has four entries,
			// so "1", and the test expects its global view TRUE; FR1 gets "0" and FALSE.
			companies.set(i + 1, 5, 1, company.length > 2 ? "1" : "0");
			for (int b = 2; b < company.length; b++) {
				// Each branch goes to the third index of field 6, counting from 1: array entry 2
				// lands at (i + 1, 6, 1), entry 3 at (i + 1, 6, 2).
				companies.set(i + 1, 6, b - 1, company[b]);
			}
			// Keeps each language code once in first-seen order; SEPA.FLOW yields [1, 2] and
			// FR.FLOW [2].
			if (!languageCodes.contains(company[1])) {
				languageCodes.add(company[1]);
			}
		}
		return languageCodes;
	}

	/**
	 * Writes code, mnemonic and description at entry i + 1; every code must be a key of LANGUAGES,
	 * or the lookup returns null and indexing it throws NullPointerException.
	 */
	private static void writeLanguages(List<String> codes, jVarClient languages) {
		for (int i = 0; i < codes.size(); i++) {
			languages.set(i + 1, 1, 1, codes.get(i));
			languages.set(i + 1, 2, 1, LANGUAGES.get(codes.get(i))[0]);
			languages.set(i + 1, 3, 1, LANGUAGES.get(codes.get(i))[1]);
		}
	}

	/**
	 * The create handler takes view record, columns, tables, database info, config and response
	 * details in that order; the delete handler uses args 0, 1 and 3.
	 */
	private void registerTableDefinitions() {
		TAFJRuntime.register(PREFIX + "createTableDefinitions", (runtime, args) -> {
			jVarClient view = (jVarClient) args[0];
			jVarClient columns = (jVarClient) args[1];
			jVarClient tables = (jVarClient) args[2];
			jVarClient db = (jVarClient) args[3];
			// The live flag is (1,1) of the config record; "Y" makes every view LIVE, anything
			// else EMPTY.
			String live = ((jVarClient) args[4]).get(1, 1);
			// Mnemonic, company code and branches are read from entry 1 before the loop overwrites
			// entry 1 with the first table's view.
			String mnemonic = view.get(1, 5);
			String companyCode = view.get(1, 6);
			String branches = view.get(1, 8);
			int tableCount = tables.getNumberOfAttributes();
			for (int t = 1; t <= tableCount; t++) {
				String table = tables.get(t, 1);
				// For database fields DWH and ETL and table CUSTOMER this gives
				// DWH.ETL.V_CUSTOMER.
				String target = db.get(1) + "." + db.get(2) + ".V_" + table;
				// Each table fills its own entry t, so two tables turn the single input view into
				// two, as viewInfo.size() == 2 checks; the source name is F plus mnemonic, e.g.
				// FBNK_CUSTOMER.
				view.set(t, 1, 1, "F" + mnemonic + "_" + table);
				view.set(t, 2, 1, target);
				view.set(t, 3, 1, "Y".equals(live) ? "LIVE" : "EMPTY");
				// Records the column count, 2 in the test, giving CUSTOMER(2 columns).
				view.set(t, 4, 1, table + "(" + columns.getNumberOfAttributes() + " columns)");
				view.set(t, 5, 1, mnemonic);
				view.set(t, 6, 1, companyCode);
				// Copying mnemonic, company and branches into every entry lets the ACCOUNT view at
				// index 1 carry GB0010001 and both branches too.
				view.set(t, 8, 1, branches);
				views.add(target);
			}
			((jVarClient) args[5]).set(1, 1, 1, "SUCCESS");
		});
		TAFJRuntime.register(PREFIX + "deleteTableDefinitions", (runtime, args) -> {
			String view = ((jVarClient) args[0]).get(1);
			// Removes view plus "." plus name, e.g. DWH.ETL.V_CUSTOMER; if absent, the failure
			// goes into args[3] and its text names only the first part, hence "DWH.ETL is not
			// defined".
			if (!views.remove(view + "." + ((jVarClient) args[1]).get(1))) {
				fail((jVarClient) args[3], "EB-VIEW.NOT.FOUND", view + " is not defined");
			}
		});
	}

	@Test
	public void createAndDropTableDefinitions() {
		registerTableDefinitions();
		List<ViewInformation> viewInfo = new ArrayList<ViewInformation>();
		// Only mnemonic, company code, a TRUE flag and branches are filled; the handler reads
		// these back from entry 1.
		viewInfo.add(new ViewInformation("", "", "", "", "BNK", "GB0010001", Boolean.TRUE, new String[] {"GB0010002", "GB0010003"}));
		List<TableColumnAttribute> columns = Arrays.asList(new TableColumnAttribute("SHORT.NAME", "3", "VARCHAR", Boolean.TRUE, "M"),
				new TableColumnAttribute("SECTOR", "4", "NUMBER", Boolean.FALSE, "S"));
		List<DbTableName> tables = new ArrayList<DbTableName>();
		for (String name : new String[] {"CUSTOMER", "ACCOUNT"}) {
			DbTableName table = new DbTableName();
			table.setName(name);
			tables.add(table);
		}
		ResponseDetails responseDetails = new ResponseDetails();

		// One ViewInformation and two tables go in; the handler's output grows the list to two
		// views.
		service.createTableDefinitions(viewInfo, columns, tables, new DatabaseInfo("DWH", "ETL"),
				Collections.singletonList(new ConfigInformation("Y")), responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(2, viewInfo.size());
		assertEquals("FBNK_CUSTOMER", viewInfo.get(0).getSourceViewName());
		assertEquals("DWH.ETL.V_CUSTOMER", viewInfo.get(0).getTargetViewName());
		assertEquals("LIVE", viewInfo.get(0).getTableType());
		assertEquals("CUSTOMER(2 columns)", viewInfo.get(0).getTableName());
		assertEquals("DWH.ETL.V_ACCOUNT", viewInfo.get(1).getTargetViewName());
		assertEquals("GB0010001", viewInfo.get(1).getCompanyCode());
		assertArrayEquals(new String[] {"GB0010002", "GB0010003"}, viewInfo.get(1).getBranchCompanies());
		assertEquals("[DWH.ETL.V_ACCOUNT, DWH.ETL.V_CUSTOMER]", views.toString());

		// The first delete removes DWH.ETL.V_CUSTOMER and succeeds; the identical second delete
		// finds nothing and must report EB-VIEW.NOT.FOUND.
		service.deleteTableDefinitions("DWH.ETL", "V_CUSTOMER", Collections.singletonList(new ConfigInformation("Y")), responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("[DWH.ETL.V_ACCOUNT]", views.toString());

		service.deleteTableDefinitions("DWH.ETL", "V_CUSTOMER", Collections.singletonList(new ConfigInformation("Y")), responseDetails);

		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-VIEW.NOT.FOUND", responseDetails.getResponses()[0].getResponseCode());
		assertEquals("DWH.ETL is not defined", responseDetails.getResponses()[0].getResponseText());
	}

	@Test
	public void companiesAndLanguagesOfAFlow() {
		// The flow name is (1,1) of args[0]; companies are written to args[1].
		TAFJRuntime.register(PREFIX + "getCompanyList", (runtime, args) -> writeCompanies(((jVarClient) args[0]).get(1), (jVarClient) args[1]));
		TAFJRuntime.register(PREFIX + "getLanguageList", (runtime, args) -> {
			jVarClient languages = (jVarClient) args[0];
			List<String> codes = new ArrayList<String>();
			// The input list's codes are already in the record at (a, 1); the handler reads them,
			// then writes mnemonic and description over the same entries, so code "2" comes back
			// as FR and Francais.
			for (int a = 1; a <= languages.getNumberOfAttributes(); a++) {
				codes.add(languages.get(a, 1));
			}
			writeLanguages(codes, languages);
		});
		// Writes the flow's companies to args[1] and the languages of just those companies to
		// args[2]: FR.FLOW yields FR1 and language 2.
		TAFJRuntime.register(PREFIX + "getCompanyAndLanguageList", (runtime, args) ->
				writeLanguages(writeCompanies(((jVarClient) args[0]).get(1), (jVarClient) args[1]), (jVarClient) args[2]));
		List<Company> companies = new ArrayList<Company>();
		ResponseDetails responseDetails = new ResponseDetails();

		service.getCompanyList("SEPA.FLOW", companies, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(2, companies.size());
		assertEquals("BNK", companies.get(0).getMnemonic());
		assertEquals("GB0010001", companies.get(0).getCompanyCode());
		assertEquals(Boolean.TRUE, companies.get(0).getGlobalView());
		assertArrayEquals(new String[] {"GB0010002", "GB0010003"}, companies.get(0).getBranchCompanies());
		assertEquals("FR0010001", companies.get(1).getCompanyCode());
		assertEquals(Boolean.FALSE, companies.get(1).getGlobalView());

		List<Language> languages = new ArrayList<Language>();
		Language french = new Language();
		french.setLanguageCode("2");
		languages.add(french);
		service.getLanguageList(languages, responseDetails);

		assertEquals(1, languages.size());
		assertEquals("FR", languages.get(0).getMnemonic());
		assertEquals("Francais", languages.get(0).getDescription());

		companies = new ArrayList<Company>();
		languages = new ArrayList<Language>();
		service.getCompanyAndLanguageList("FR.FLOW", companies, languages, responseDetails);

		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals(1, companies.size());
		assertEquals("FR1", companies.get(0).getMnemonic());
		assertEquals(1, languages.size());
		assertEquals("2", languages.get(0).getLanguageCode());
		assertEquals("Francais", languages.get(0).getDescription());
	}

	@Test
	public void missingMandatoryInputsAreReportedAndNoRoutineIsCalled() {
		// Every handler records its operation name, so any routine call would show up in called.
		List<String> called = new ArrayList<String>();
		for (String operation : OPERATIONS) {
			TAFJRuntime.register(PREFIX + operation, (runtime, args) -> called.add(operation));
		}
		ResponseDetails responseDetails = new ResponseDetails();

		// Empty lists, a null database info and an empty config list; the test expects four
		// mandatory-field errors, the second naming 'dbTableNames'.
		service.createTableDefinitions(new ArrayList<ViewInformation>(), new ArrayList<TableColumnAttribute>(),
				new ArrayList<DbTableName>(), null, new ArrayList<ConfigInformation>(), responseDetails);

		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals(4, responseDetails.getResponses().length);
		for (int i = 0; i < 4; i++) {
			assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[i].getResponseCode());
		}
		assertTrue(responseDetails.getResponses()[1].getResponseText().contains("'dbTableNames'"));

		// An empty flow name counts as missing.
		service.getCompanyAndLanguageList("", new ArrayList<Company>(), new ArrayList<Language>(), responseDetails = new ResponseDetails());
		assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[0].getResponseCode());

		// A null config list counts as missing too, and after all three calls no routine may have
		// been reached.
		service.deleteTableDefinitions("DWH.ETL", "V_CUSTOMER", null, responseDetails = new ResponseDetails());
		assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[0].getResponseCode());
		assertEquals("[]", called.toString());
	}
}
