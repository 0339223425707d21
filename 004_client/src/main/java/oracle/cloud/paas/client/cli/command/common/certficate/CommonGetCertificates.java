/*
 * Downloads certificates from a certificate service into one file or a directory, in CER, PEM or
 * JKS form. validate must run first: it reads the alias, output and certfiletype arguments,
 * settles the output path and the certificate type, and stores them in fields.
 * invoke(CertificateService) then reads those fields, falls back to every alias the service lists
 * when none were given, and writes the files. The ServiceManager-based invoke and getServiceClass
 * overrides are not used by this executor and throw if reached.
 */
package oracle.cloud.paas.client.cli.command.common.certficate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.security.KeyStore;
import java.util.List;

import oracle.cloud.paas.client.cli.command.common.CommonBaseExecutor;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.service.Service;
import oracle.cloudlogic.javaservice.common.api.service.resource.CertificateService;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.Certificate;

public class CommonGetCertificates extends CommonBaseExecutor {
	private List<String> aliases;
	private String output;
	private CERT_TYPE cert_type = null;

	public static enum CERT_TYPE {
		CER, PEM, JKS
	}

	/**
	 * An output that is not an existing file is treated as a directory. A missing certfiletype is
	 * taken from a three-letter file extension, or else defaults from the alias count. A CER
	 * request for several aliases is rejected only when the target is a single file.
	 */
	public void validate() throws CliException {
		super.validate();
		String alias = command.getArgValue("alias");
		if (alias != null) {
			alias = CloudUtil.parseAndRemoveDuplicates(alias, ",");
			aliases = CloudUtil.parseString(alias, ",", true);
		}
		output = command.getArgValue("output", "./");
		String type = command.getArgValue("certfiletype");
		// This also catches a path to a file that does not exist yet; it goes through
		// validateOutputDir and is replaced by its absolute path, and any failure becomes a
		// CliException.
		if (!new File(output).isFile()) {
			try {
				output = CloudUtil.validateOutputDir(output).getAbsolutePath();
			} catch (Exception e) {
				throw new CliException("Unable to create output directory:" + output, e);
			}
		}
		if (type == null) {
			if (new File(output).isFile()) {
				Logger.getDEFAULT().printlnDebugI18n("NLS_INFO_CERTIFICATE_MAKE_CERT");
				type = CloudUtil.getFileExtension(output);
				// A bad extension only logs a warning, so the value still reaches
				// CERT_TYPE.valueOf below and fails there if it is not cer, pem or jks.
				if (type == null || type.length() != 3) {
					Logger.getDEFAULT().printlnWarningI18n("NLS_CERTIFICATE_EXT_INVALID_EXCEPTION");
				}
			}
		}
		// Example: "-alias a" with no type gives cer; "-alias a,b" or no alias at all gives jks.
		if (type == null) {
			if (aliases != null && aliases.size() == 1)
				type = "cer";
			else
				type = "jks";
			Logger.getDEFAULT().printlnDebug("Assumed cert file type:" + type);
		}

		// The inner catch turns an unknown type into a message listing the allowed values, and the
		// outer catch wraps that as a validation failure.
		try {
			try {
				cert_type = CERT_TYPE.valueOf(type.toUpperCase());
			} catch (Exception e) {
				throw new Exception(NLSUtil.localizeMessage("NLS_OPTION_VALUE_INVALID_FOR_POSSIBLE_VALUES", "certfiletype", type,
						CloudUtil.getCommaSeparatedListOfString(CloudUtil.getEnumValuesAsList(CERT_TYPE.class))));
			}
		} catch (Exception e) {
			throw new CliException(NLSUtil.localizeMessage("NLS_ERR_VALIDATION_FAILED"), e);
		}

		// With CER and a directory target, several aliases are allowed, because invoke writes one
		// <alias>.cer per alias, for example a.cer and b.cer.
		if ((cert_type == CERT_TYPE.CER) && !(aliases != null && aliases.size() == 1 )) {
			if (new File(output).isFile()) {
				throw new CliException("Multiple certificates cannot be downloaded into single certificate file. Either use " + CERT_TYPE.JKS + " or " + CERT_TYPE.PEM
						+ " as -" + "certfiletype" + " or specify exactly one alias. Alternatively, you can also specify a directory instead of a file for the argument -" + "output");
			}
		}

		// A type given explicitly can differ from the file's extension; this only warns and keeps
		// the chosen type.
		if (new File(output).isFile()) {
			String ext = CloudUtil.getFileExtension(output);
			if (ext != null && !cert_type.toString().equalsIgnoreCase(ext)) {
				Logger.getDEFAULT().printlnWarningI18n("NLS_CERTIFICATE_EXT_TYPE_MISMATCH_EXCEPTION", ext, cert_type.toString());
			}
		}
	}

	public void invoke(ServiceManager client) throws Exception {
		throw new RuntimeException("Not to be called ...");

	}

	@Override
	public <T extends Service> Class<T> getServiceClass() {
		throw new RuntimeException("Not to be called ...");
	}

	@SuppressWarnings("unchecked")
	public void invoke(CertificateService c) throws Exception {
		try {
			// Aliases left null or empty by validate mean "all", listed through the service
			// extension.
			if (aliases == null || aliases.isEmpty()) {
				aliases = CertificateServiceExtension.getExtensionFor(c).listAllAliases();
			}
			if (cert_type == CERT_TYPE.CER) {
				for (String alias : aliases) {
					Certificate cert = c.describeCertificate(alias);
					// The single-file branch is reached only with exactly one alias, because
					// validate rejects CER into a file otherwise.
					if (new File(output).isFile()) {
						CloudUtil.writeToFile(new File(output), cert.getContents());
						Logger.getDEFAULT().printlnInfoI18n("NLS_CERTIFICATE_DOWNLOAD_LOC", output);
					} else {
						CloudUtil.writeToFile(new File(output, alias + ".cer"), cert.getContents());
						Logger.getDEFAULT().printlnInfoI18n("NLS_CERTIFICATE_DOWNLOAD_LOC", new File(output, alias + ".cer").getAbsolutePath());
					}
				}
			} else {
				// PEM and JKS always produce one file; a directory target becomes
				// downloaded_certificates.pem or downloaded_certificates.jks inside it.
				if (!new File(output).isFile()) {
					output = new File(output, "downloaded_certificates." + cert_type.toString().toLowerCase()).getAbsolutePath();
				}
				output = CloudUtil.validateOutputFile(output, true).getAbsolutePath();
				CertificateServiceExtension ext = CertificateServiceExtension.getExtensionFor(c);
				int count = 0;
				if (cert_type == CERT_TYPE.PEM) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					// The writer is flushed before toByteArray so that characters it still buffers
					// reach the byte array.
					Writer writer = new OutputStreamWriter(out);
					count = ext.downloadCertificatesAsPEM(aliases, writer);
					writer.flush();
					CloudUtil.writeToFile(new File(output), out.toByteArray());
				} else {
					KeyStore ks = ext.downloadCertificatesAsJKS(aliases);
					count = ks.size();
					OutputStream file = null;
					try {
						file = new FileOutputStream(output);
						// The keystore is saved with an empty char array as its store password.
						ks.store(file, new char[0]);
						file.flush();
					} finally {
						if (file != null)
							file.close();
					}
				}
				// The file has already been written when a zero count raises this error.
				if (count == 0) {
					throw new Exception("No certificates downloaded.");
				}
				Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_DOWNLOADED_CERTIFICATES", count);
				Logger.getDEFAULT().printlnInfoI18n("NLS_CERTIFICATE_DOWNLOAD_LOC", output);
			}
		} catch (Exception e) {
			throw e;
		}

	}
}
