FRAMEWORK = /usr/share/android-framework-res/framework-res.apk
R = src/main/java/org/braletec/network/R.java
LIST = awk '{ gsub(/[=;]/, " ") } /class/ { t = $$(NF - 1) } /0x7f/ { print t "/" $$(NF - 1) " = " $$NF }'

all:
	mkdir -p target/gen
	javac -d target/classes $(R)
	$(LIST) $(R) > target/want.txt
	sed '/^style/s/_/./g; s/^/org.braletec.network:/' target/want.txt > target/ids.txt
	aapt2 compile --dir src/main/res -o target/res.zip
	aapt2 link -o target/app.apk -I $(FRAMEWORK) --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt --java target/gen target/res.zip

test: all
	$(LIST) target/gen/org/braletec/network/R.java | awk 'NR == FNR { got[$$0]; next } $$0 in got { p++; next } { print "missing: " $$0; f++ } END { print p + 0 " passed, " f + 0 " failed"; exit f > 0 }' - target/want.txt
