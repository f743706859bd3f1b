/*
 * Declares operations to create and delete table definitions and to list companies and languages.
 * Every method returns void and takes a ResponseDetails, so any result a caller sees must come
 * back through the lists and ResponseDetails object it passes in.
 */
package com.fendenor.services.dfmapping;

import com.fendenor.services.dfmapping.data.Company;
import com.fendenor.services.dfmapping.data.ConfigInformation;
import com.fendenor.services.dfmapping.data.DatabaseInfo;
import com.fendenor.services.dfmapping.data.DbTableName;
import com.fendenor.services.dfmapping.data.Language;
import com.fendenor.services.dfmapping.data.TableColumnAttribute;
import com.fendenor.services.dfmapping.data.ViewInformation;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

public interface DfMappingService {
	public void createTableDefinitions(List<ViewInformation> viewList,
			List<TableColumnAttribute> tableColumnAttributeList,
			List<DbTableName> dbTableNameList, DatabaseInfo databaseInfo,
			List<ConfigInformation> configInforList, ResponseDetails responseDetails);
	public void getCompanyList(String oper, List<Company> companyList, ResponseDetails responseDetail);
	public void getLanguageList(List<Language> languageList, ResponseDetails responseDetail);
	/**
	 * Takes a company list and a language list in a single call, keyed by one mnemonic string.
	 */
	public void getCompanyAndLanguageList(String mnemonic,
			List<Company> companyList, List<Language> languageList,
			ResponseDetails responseDetailElement);
	/**
	 * Unlike creation, deletion takes only a company mnemonic, an application id and a
	 * configuration list.
	 */
	public void deleteTableDefinitions(String companyMnemonic, String applicationId, List<ConfigInformation> configurationList, ResponseDetails responseDetailElement);
}
